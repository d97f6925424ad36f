package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.bean.response.OpenBillResponse
import kotlinx.coroutines.flow.FlowCollector

class OpenBillCollector(private val collector: FlowCollector<String>, private val mFlow: MappedFlow) : FlowCollector<OpenBillResponse?> {

    override suspend fun emit(value: OpenBillResponse?) {
        // A null response throws here, so upstream must emit data after a successful result.
        val bsId = value!!.bsId

        mFlow.vm.setBsId(bsId)
        val name = mFlow.vm.verifyMemberAsync(bsId)

        // The bill name is appended only when one is found; otherwise the plain success
        // text is emitted.
        collector.emit(name?.let { "开台成功，$it" } ?: "开台成功")
    }
}
