/*
 * Wraps a list of GetDisplanBean lines, which is empty unless one is supplied.
 */
package cn.com.pelribex.cy7.http.bean

data class GetDisplanByFullGiftRequest(
    var items: List<GetDisplanBean> = listOf()
)
