/*
 * Exposes a fixed DiscountRequest as a function; each invoke returns the instance given to the
 * constructor.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.http.bean.request.DiscountRequest

class DiscountRequestProviderAlt(private val request: DiscountRequest) : () -> DiscountRequest {
    override fun invoke(): DiscountRequest {
        return getRequest()
    }

    fun getRequest() = request

}
