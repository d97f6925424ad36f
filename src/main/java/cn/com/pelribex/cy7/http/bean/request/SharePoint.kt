/*
 * Nullable ids and counts start unset, and both Boolean flags start false.
 */
package cn.com.pelribex.cy7.http.bean.request

/**
 * 转入已有标签的参数实体类
 */

class SharePoint {
    var dinnerTypeId: Long? = null
    var isContinuedBill: Boolean = false
    var memberPriceFlg:Boolean = false
    var peopleQty:Int? = null
    var pointId:Long? = null
    var remark:String? = null
    var salesmanId:Long? = null
    var waiterId:Long? = null
    /**
     * Unlike the Boolean flags above, this flag is a string defaulting to "1".
     */
    var autoAddItemFlg:String = "1"
}
