/*
 * Selects a MakeMethod's name and returns the same result as MethodNameMapper for any input.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

private object MethodNameSelector : (MakeMethod) -> String {
    override fun invoke(method: MakeMethod): String = method.name
}
