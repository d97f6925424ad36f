package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.api2.OrdererReceiveApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a string flow so each upstream value passes through OpenBillCollector, which receives this
 * instance to reach api and viewModel.
 */
class MappedFlow(
    internal val flow: Flow<String>,
    internal val api: OrdererReceiveApi,
    internal val viewModel: OpenPointViewModelKt
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(OpenBillCollector(collector, this))
    }
}
