/*
 * Serializable request bean for registering a deposit. Every scalar field is nullable and starts
 * unset, while the pay-way list starts empty.
 */
package cn.com.pelribex.cy7.http.bean.request

import java.io.Serializable

class RegistDepositRequest:Serializable {
    var code: String? = null                //桌码
    var depositType: Int?= null                 //定金要求类型 0 实际支付 1规定金额
    var id: Long? = null              //定金id
    var payMoney: Double? = null                  //支付金额
    var peopleQty: Int? = null                    //用餐人数
    var relationPointId: String? = null            //桌码
    var remark: String? = null                     //备注
    /**
     * Defaults to an empty list, so it is never null before pay ways are added.
     */
    var paywayDTOList: List<PayWayDto> = ArrayList()
}
