/*
 * Turns each open-bill result from upstream into a message string by handing it to
 * OpenBillCollector.
 */
package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.bean.response.OpenBillResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 开台结果转为提示信息
 */
class MappedFlow(
        val upstream: Flow<OpenBillResponse?>,
        val bookingId: Long,
        val vm: OpenPointViewModelKt) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Passing this flow gives the collector access to vm.
        upstream.collect(OpenBillCollector(collector, this))
    }

}
