/*
 * Request body for printing a membership card sell or charge record; its custom setters copy
 * transaction-type and mobile values into the payment and phone fields.
 */
package cn.com.pelribex.cy7.http.bean.request

class PrintCrmSellChargeRequest {
    var balanceMoney: Double? = null
    var balanceScore: Double? = null
    var billAmount: Double? = null
    /**
     * cardCharge is non-null and starts at 0.00, unlike the other amounts, which start as null.
     */
    var cardCharge: Double = 0.00
    var cardNo: String? = null
    var cardTypeName: String? = null
    var companyId: Long? = null
    var companyName: String? = null
    var crmTsCode: Long? = null
    var donatedAmount: Double? = null
    var memberName: String? = null
    var phone: String? = null
    var operationType: Int? = null
    var operationName: String? = null
    var rechargeAmount: Double? = null
    var score: Double? = null
    var terminalCode: String? = null
    var tradeShopName: String? = null
    var tradeTime: String? = null
    var payWayId: Int? = null
    var payWayName: String? = null
    var crmVersion: Int = 1
    /**
     * Setting tsTypeId also overwrites payWayId, so assigning tsTypeId = 3 leaves payWayId at 3 as
     * well; a later direct payWayId assignment can make them differ.
     */
    var tsTypeId: Int? = null
        set(value) {
            // 同时写入 payWayId
            this.payWayId = value
            field = value
        }
    var tsTypeName: String? = null
        set(value) {
            // 同时写入 payWayName
            field = value
            this.payWayName = value
        }
    /**
     * Assigning mobile overwrites phone, so whichever of the two is set last decides phone.
     */
    var mobile: String? = null
        set(value) {
            // 同时写入 phone
            this.phone = value
            field = value
        }
}
