package cn.com.pelribex.cy7.utils

import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import io.reactivex.Observable

/** The request the block builds, in the POS server's "params" envelope, built when subscribed. */
fun <T> createBaseRequestParam(block: () -> T): Observable<BaseRequestParam<T>> = toRequestParamObservable(block)
