/*
 * Wraps the list of TempBean items carried by one response.
 */
package cn.com.pelribex.cy7.http.bean.response

data class TempItemsResponse(
    var tempItems: MutableList<TempBean>
)
