package cn.com.pelribex.cy7.http.bean.request

/**
 * Parameters of findpointwithoutstate (MobileDeviceApi2.findPointWithoutState): the area to list
 * (null: all areas) and the search keyword (empty: no filter).
 */
data class FindPointWithoutStateRequest(
    var areaId: Long? = null,
    var keyword: String = ""
)
