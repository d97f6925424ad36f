/*
 * Maps a MakeMethod to its name wherever a (MakeMethod) -> String is expected.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

private object MethodNameMapper : (MakeMethod) -> String {
    override fun invoke(method: MakeMethod): String = method.name
}
