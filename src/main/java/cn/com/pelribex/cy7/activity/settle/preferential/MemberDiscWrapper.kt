/*
 * Bundles a member plan, a payment way and a plan into one immutable value. Each part is optional
 * and defaults to null, and each is exposed only through its own getter.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.http.bean.response.XbPayWayBean

data class MemberDiscWrapper(private val memberPlanItem: DiscplanItem? = null,
                             private val payItem: XbPayWayBean? = null,
                             private val planItem: DiscplanItem? = null) {

    fun getPlanItem(): DiscplanItem? = planItem

    fun getPayItem(): XbPayWayBean? = payItem

    fun getMemberPlanItem(): DiscplanItem? = memberPlanItem

    override fun toString(): String =
            "YaZuoMember(memberPlanItem=" + memberPlanItem + ", payItem=" + payItem + ", planItem=" + planItem + ")"
}
