/*
 * Builds a new FixDiscRequest on every invoke from the stored amount, rate and ids, then sets foId
 * and mcTicketId after construction.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.http.bean.request.FixDiscRequest

class FixDiscRequestWithIdsProvider(private val id: Long?,
                                    private val amount: Long,
                                    private val rate: Double?,
                                    private val foId: Long?,
                                    private val mcTicketId: Long?) : () -> FixDiscRequest {
    override fun invoke(): FixDiscRequest {
        return createRequest()
    }

    fun createRequest(): FixDiscRequest {
        // A null id throws NullPointerException here, before any request is built.
        val request = FixDiscRequest(id!!, amount, rate)
        request.foId = foId
        request.mcTicketId = mcTicketId
        return request
    }

}
