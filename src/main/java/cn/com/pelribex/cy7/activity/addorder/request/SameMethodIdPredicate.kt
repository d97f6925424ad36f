/*
 * Matches any method with the given method's id, letting compatRemoveIf drop every selected entry
 * with that id.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

internal class SameMethodIdPredicate(private val method: MakeMethod) : (MakeMethod) -> Boolean {
    override fun invoke(it: MakeMethod): Boolean {
        return it.id == method.id
    }
}
