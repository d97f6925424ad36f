/*
 * Wraps a collector of single queue entries so it can receive lists from upstream.
 */
package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.bean.response.QueueupInfoResponse
import kotlinx.coroutines.flow.FlowCollector

class FirstQueueupCollector(val collector: FlowCollector<QueueupInfoResponse?>) : FlowCollector<List<QueueupInfoResponse>?> {
    override suspend fun emit(value: List<QueueupInfoResponse>?) {
        // An empty or null list emits null.
        collector.emit(if (!value.isNullOrEmpty()) value[0] else null)
    }
}
