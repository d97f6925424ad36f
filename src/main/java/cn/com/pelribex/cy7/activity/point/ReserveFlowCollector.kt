/*
 * Forwards each reservation response after the view model filters it by the outer flow's orderId
 * and flag.
 */
package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.bean.response.ReserveResponse
import kotlinx.coroutines.flow.FlowCollector

class ReserveFlowCollector(val collector: FlowCollector<List<ReserveItem>>, val outer:ReserveFlow) : FlowCollector<ReserveResponse> {

    override suspend fun emit(value: ReserveResponse) {
        collector.emit(outer.viewModel.filterReserveBills(value, outer.orderId, outer.flag))
    }

}
