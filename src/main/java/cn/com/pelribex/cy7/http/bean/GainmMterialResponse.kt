/*
 * Wraps one read-only list of MaterialBean entries, which has no default.
 */
package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.http.bean.response.MaterialBean

data class GainmMterialResponse(
    val materialList: List<MaterialBean>
)
