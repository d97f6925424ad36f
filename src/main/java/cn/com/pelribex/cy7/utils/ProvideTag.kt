package cn.com.pelribex.cy7.utils

import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam

/** Puts the request the block builds into the POS server's "params" envelope. */
fun <T> provideTag(block: () -> T): BaseRequestParam<T> = BaseRequestParam<T>().apply { params = block() }
