/*
 * Requests the reservation list once per collection through the shared pay API client, and emits
 * the response data, which may be null.
 */
package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.ReserveResponse
import cn.com.pelribex.cy7.utils.toApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReserveRequestFlow : Flow<ReserveResponse?> {
    override suspend fun collect(collector: FlowCollector<ReserveResponse?>) {

        val api = ApiClient.getInstance().payApi

        // A base request param with no fields set is sent.
        val requestParam = BaseRequestParam<Any>()

        val response = api.getWuuReserveList(requestParam)

        // Any result other than 1 throws before emitting.
        if (response.result != 1) {
            throw response.toApiException()
        }

        collector.emit(response.data)

    }
}
