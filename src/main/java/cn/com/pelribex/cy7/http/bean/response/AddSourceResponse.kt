/*
 * Pairs an optional ssId with an optional list of AddSauceItem entries, and either may be null.
 */
package cn.com.pelribex.cy7.http.bean.response

data class AddSourceResponse(
        val ssId: String?,
        var needAddSauceList: MutableList<AddSauceItem>?
)
