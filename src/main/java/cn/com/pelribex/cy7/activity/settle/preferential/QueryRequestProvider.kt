/*
 * Builds a fresh QueryRequest from the two stored Long values each time it is invoked.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.http.bean.request.QueryRequest

class QueryRequestProvider(private val first: Long, private val second: Long) : () -> QueryRequest {
    override fun invoke(): QueryRequest {
        return createRequest()
    }

    fun createRequest() = QueryRequest(first, second)
}
