package cn.com.pelribex.cy7.activity.addorder.request

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod

/**
 * Same id match as SameMethodIdPredicate, which group removal uses.
 */
internal class SameMethodIdPredicate2(private val method: MakeMethod) : (MakeMethod) -> Boolean {
    override fun invoke(it: MakeMethod): Boolean {
        return it.id == method.id
    }

}
