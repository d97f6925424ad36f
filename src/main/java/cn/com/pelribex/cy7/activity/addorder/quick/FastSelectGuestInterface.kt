package cn.com.pelribex.cy7.activity.addorder.quick

import cn.com.pelribex.cy7.http.bean.request.FastPoint

/**
 * The host of FastSelectGuestFragmentKt: takes the point the user confirmed.
 */
interface FastSelectGuestInterface {
    fun returnResult(pointBean: FastPoint)
}
