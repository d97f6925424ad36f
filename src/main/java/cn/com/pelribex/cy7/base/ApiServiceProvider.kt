/*
 * Hands out the payment API service held by the shared ApiClient instance.
 */
package cn.com.pelribex.cy7.base

import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.api2.OrdererReceiveApi

internal object ApiServiceProvider {
    fun getApiService(): OrdererReceiveApi{
        return ApiClient.getInstance().payApi
    }
}
