/*
 * Maps each reservation response from upstream to a filtered list of reserve items, using the view
 * model with orderId and flag.
 */
package cn.com.pelribex.cy7.activity.point

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cn.com.pelribex.cy7.http.bean.response.ReserveResponse

class ReserveFlow(
        val upstream: Flow<ReserveResponse>,
        val viewModel: OpenPointViewModelKt,
        val orderId: Long,
        val flag: Boolean) : Flow<List<ReserveItem>> {

    override suspend fun collect(collector: FlowCollector<List<ReserveItem>>) {

        upstream.collect(ReserveFlowCollector(collector, this))

    }

}
