/*
 * Fetches queue-up entries once per collection from a shared mutable request holder, and emits the
 * returned list.
 */
package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.api2.OrdererReceiveApi
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.QueueupInfoRequest
import cn.com.pelribex.cy7.http.bean.response.QueueupInfoResponse
import cn.com.pelribex.cy7.utils.toApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class QueueupDataFlow(val api: OrdererReceiveApi, private val viewModel: OpenPointViewModelKt, private val requestParam: Ref.ObjectRef<BaseRequestParam<Any?>>, private val flag: Boolean) : Flow<List<QueueupInfoResponse>> {

    override suspend fun collect(collector: FlowCollector<List<QueueupInfoResponse>>) {

        // The holder's element is read at collection time, so the most recently stored request is
        // sent; the cast assumes it carries a QueueupInfoRequest.
        val resp = api.getQueueupInfo(requestParam.element as BaseRequestParam<QueueupInfoRequest>)

        // Any result other than 1 throws an API exception instead of emitting.
        if (resp.result != 1)
            throw resp.toApiException()

        collector.emit(resp.data)

    }

}
