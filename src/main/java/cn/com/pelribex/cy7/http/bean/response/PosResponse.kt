/*
 * Wraps a list of PosInfo entries that may itself be null.
 */
package cn.com.pelribex.cy7.http.bean.response

data class PosResponse (
        val list: List<PosInfo>?
)
