/*
 * A cold flow that sends one open-bill request each time it is collected and emits the response
 * data.
 */
package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.api2.OrdererReceiveApi
import cn.com.pelribex.cy7.http.bean.response.OpenBillResponse
import cn.com.pelribex.cy7.utils.toApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenBillRequestFlow(val api: OrdererReceiveApi, private val vm: OpenPointViewModelKt) : Flow<OpenBillResponse?> {

    override suspend fun collect(collector: FlowCollector<OpenBillResponse?>) {

        // The body comes from view model state at collection time, not at construction.
        val body = vm.buildOpenRequest()

        val resp = api.openBill(body)

        // Any result other than 1 throws, so nothing is emitted.
        if (resp.result != 1) {
            throw resp.toApiException()
        }

        collector.emit(resp.data)

    }

}
