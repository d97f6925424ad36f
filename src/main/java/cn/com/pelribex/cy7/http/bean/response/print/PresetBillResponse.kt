/*
 * Carries everything needed to print a preset bill: header and footer lines, tail totals, QR
 * codes, remarks, invoice fields and amounts, plus items as a flat list, grouped by class, and in
 * a second sort list.
 */
package cn.com.pelribex.cy7.http.bean.response.print

class PresetBillResponse {

    var topList: Array<String>? = null //头打印
    var bottomList: Array<String>?=null //底打印
    var tailList: Array<TailData>?=null
    var qrCodeList: Array<QrData>?=null
    var wholeOrderRemark:String? = null//=====全单备注
    var billRemark:String?=null //========单据备注
    /**
     * Defaults to true, so discounts print unless this is cleared.
     */
    var isPrintDiscount = true //是否打印折扣
    var invoiceUrl: String? = null  //发票图片
    var invoiceMsg: String? = null  //发票短信
    var svcFee: Double = 0.0    //服务费

    var itemTotal = 0.0 //菜品总额
    var memberTotal = 0.0 //会员应收总额
    var makeUpMoney = 0.0  //会员抹零
    var itemList:List<PresetBillItem>? = null
    var classList:List<PresetBillClazz>? = null
    var itemSmallClassSortList:List<PresetBillItem>? = null


}
