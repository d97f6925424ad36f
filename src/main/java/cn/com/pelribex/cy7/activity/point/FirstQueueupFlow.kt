/*
 * Exposes a flow of queue-entry lists as a flow of the first entry of each list.
 */
package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.bean.response.QueueupInfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 取排号第一个
 */

internal class FirstQueueupFlow(val upstream: Flow<List<QueueupInfoResponse>>) : Flow<QueueupInfoResponse?> {

    override suspend fun collect(collector: FlowCollector<QueueupInfoResponse?>) {
        // Each collection starts a new upstream collection.
        upstream.collect(FirstQueueupCollector(collector))
    }
}
