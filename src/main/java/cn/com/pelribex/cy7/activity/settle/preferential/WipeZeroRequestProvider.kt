/*
 * Builds a new WipeZeroRequest from the stored id and flag every time the function is invoked.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.http.bean.request.WipeZeroRequest

class WipeZeroRequestProvider(private val id: Long, private val flag: Boolean) : () -> WipeZeroRequest {
    override fun invoke(): WipeZeroRequest {
        return createRequest()
    }

    fun createRequest() = WipeZeroRequest(id, flag)
}
