/*
 * Wraps the list of held orders returned by a list query.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.http.bean.response.TempOrderBean

data class QueryscTemplistResponse(
        var scTempList: List<TempOrderBean>? = listOf()  // 挂单列表
)
