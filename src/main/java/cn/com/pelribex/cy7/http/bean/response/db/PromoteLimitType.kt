/*
 * Names three integer limit-type codes, 0 to 2, as compile-time constants.
 */
package cn.com.pelribex.cy7.http.bean.response.db

class PromoteLimitType {
    companion object {
        const val UNLIMITED = 0
        const val PERORDER = 1
        const val FULLORDER = 2
    }
}
