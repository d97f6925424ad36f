/*
 * Request bean for adding items; defaults are filled when each instance is created.
 */
package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.utils.AppPrefs

class AddScorderRequest {
    var orderSource:Int=5
    var isPrint:String="0"
    /**
     * AppPrefs.getUserId() is read once per instance at construction.
     */
    var addOrderWaiterId:Long?= AppPrefs.getUserId()
    var items: MutableList<AddOrderItem>? = null
    var tokenId: Long? = null   //扫开台菜传码id
    var pointId: Long? = null
}
