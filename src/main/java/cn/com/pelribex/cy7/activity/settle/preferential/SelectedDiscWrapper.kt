/*
 * Carries one selected entry for the preference list: a plan, a payment way and a group id, each
 * optional and null by default. SelectedPreferAdapter binds whichever of the plan and pay item is
 * set.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList

data class SelectedDiscWrapper (private val planItem:PlanList? = null,
                               private val payItem:SelectPayWayBeanKt? = null,
                               private val groupId:Long? = null){

    fun getPlanItem():PlanList? = planItem

    fun getPayItem():SelectPayWayBeanKt? = payItem

    fun getGroupId():Long? = groupId

    override fun toString(): String =
            "XbSelectedDiscWrap(planItem=" + planItem + ", payItem=" + payItem + ", groupId=" + groupId + ")"
}
