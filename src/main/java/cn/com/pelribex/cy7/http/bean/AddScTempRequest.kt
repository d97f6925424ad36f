/*
 * Mutable request body of order items, remarks and ids; all fields but orderSource start null, so
 * callers set them after construction.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.http.bean.request.AddOrderItem
import cn.com.pelribex.cy7.http.bean.request.Remark

class AddScTempRequest {
    var items:List<AddOrderItem>?=null
    var orderSource:Int=5
    var pointId:Long?=null
    var remarks:List<Remark>?=null
    var scTempId:Long?=null
    var tempRemark:String?=null
    var timeCode:Long?=null
    var tokenId:Long?=null
}
