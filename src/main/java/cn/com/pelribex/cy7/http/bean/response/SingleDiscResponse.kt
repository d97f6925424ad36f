/*
 * Data class wrapping one non-null list of BsItem values, with value equality.
 */
package cn.com.pelribex.cy7.http.bean.response

data class SingleDiscResponse(
    val bsItems: List<BsItem>
)
