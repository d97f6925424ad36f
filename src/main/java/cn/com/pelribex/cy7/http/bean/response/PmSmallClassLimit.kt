/*
 * Wraps one small-class identifier as a non-null string.
 */
package cn.com.pelribex.cy7.http.bean.response

data class PmSmallClassLimit(
    val smallClassId: String
)
