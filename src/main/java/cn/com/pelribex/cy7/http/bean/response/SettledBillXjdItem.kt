/*
 * Holds one settled bill's time, amount, ids, quantities, status and codes, plus a mutable list of
 * custom class items that starts empty.
 */
package cn.com.pelribex.cy7.http.bean.response

class SettledBillXjdItem{
    var time: String = ""
    /**单据金额信息*/
    var money: Double = 0.0
    /**账单id*/
    var bsId: Long = 0
    /**单据号*/
    var orderCode: String = ""
    /**总数量*/
    var totalQty: Double = 0.0
    /**起菜总数量*/
    var serveTotalQty:Double = 0.0
    /**状态*/
    var status: Int = 0

    var tsCode: String = ""
    var bsCode: String = ""

    var itemCustomClassList : MutableList<SettledCustomItem> = mutableListOf()
}
