/*
 * Holds a ready FixDiscRequest and hands back that same object on every invoke or getRequest call.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.http.bean.request.FixDiscRequest

class FixDiscRequestProvider(private val request: FixDiscRequest) : () -> FixDiscRequest {
    override fun invoke(): FixDiscRequest {
        return getRequest()
    }


    fun getRequest() = request
}
