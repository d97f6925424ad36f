/*
 * Ignores the GetVersionResponse it receives and starts the keepaccountposs request on ApiClient's
 * POS API. In PosModel, the POS list is therefore fetched only after the version passes the
 * protocol filter.
 */
package cn.com.pelribex.cy7.activity.login

import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.TestConnectRequest
import cn.com.pelribex.cy7.http.bean.response.BaseResponse
import cn.com.pelribex.cy7.http.bean.response.GetVersionResponse
import cn.com.pelribex.cy7.http.bean.response.PosInfo
import io.reactivex.Observable
import io.reactivex.functions.Function

object TestConnectMapper : Function<GetVersionResponse, Observable<BaseResponse<List<PosInfo>>>> {
    override fun apply(it: GetVersionResponse): Observable<BaseResponse<List<PosInfo>>> {
        return ApiClient.getInstance().getPosApi().keepaccountposs(TestConnectRequest())
    }
}
