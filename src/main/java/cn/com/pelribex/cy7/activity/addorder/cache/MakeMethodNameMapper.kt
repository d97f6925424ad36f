/*
 * Maps a MakeMethod to its bare name without price details, usable wherever a (MakeMethod) ->
 * String function is expected.
 */
package cn.com.pelribex.cy7.activity.addorder.cache

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

/**
 * [MakeMethod] 的名字转换器。
 */
internal object MakeMethodNameMapper : Function1<MakeMethod, String> {
    override fun invoke(makeMethod: MakeMethod): String = getMethodName(
            makeMethod = makeMethod
    )

    fun getMethodName(
            makeMethod: MakeMethod
    ): String = makeMethod.name
}
