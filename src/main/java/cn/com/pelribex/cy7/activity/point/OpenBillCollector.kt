package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.bean.response.OpenBillResponse
import kotlinx.coroutines.flow.FlowCollector

class OpenBillCollector(private val collector: FlowCollector<String>, private val mFlow: MappedFlow) : FlowCollector<OpenBillResponse?> {

    override suspend fun emit(value: OpenBillResponse?) {
        // A null response throws here, so upstream must emit data after a successful result.
        val bsId = value!!.bsId

        mFlow.vm.setWaiterId(bsId)
        val name = mFlow.vm.verifyMemberAsync(bsId)

        // The booking id is appended only when a bill name is found; otherwise the plain success
        // text is emitted.
        collector.emit(name?.let { "开台成功，${mFlow.bookingId}" } ?: "开台成功")
    }
}
