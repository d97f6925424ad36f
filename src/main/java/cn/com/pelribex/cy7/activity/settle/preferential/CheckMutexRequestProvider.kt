/*
 * Builds a CheckMutexRequest from the queried order's discount lists, the chosen pay ways and a
 * candidate plan. It hands the request out as a zero-argument function, so it is only built when
 * invoked.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.bean.CheckMutexRequest
import cn.com.pelribex.cy7.http.bean.SelectedPlan
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse

class CheckMutexRequestProvider(private val response: QueryOrderAllResponse,
                                private val payWays: List<SelectPayWayBeanKt>?,
                                private val payWay: SettlePayWayBean?,
                                private val plan: DiscplanItem?) : () -> CheckMutexRequest {
    override fun invoke(): CheckMutexRequest {
        return createRequest()
    }


    fun createRequest(): CheckMutexRequest {
        val selectedPlans = ArrayList<SelectedPlan>()
        // Plans from the three lists are merged in this order as type/id pairs, and a null list is
        // skipped.
        response.discPlanList?.forEach { selectedPlans.add(SelectedPlan(it.type, it.id)) }
        response.discFullOffList?.forEach { selectedPlans.add(SelectedPlan(it.type, it.id)) }
        response.discFullGiftList?.forEach { selectedPlans.add(SelectedPlan(it.type, it.id)) }

        val payWayArr = ArrayList<Long>()
        // Any pay way with a null paywayId throws here.
        payWays?.forEach { payWayArr.add(it.paywayId!!) }

        // A null plan or payWay sends null for its fields.
        return CheckMutexRequest(plan?.type, payWay?.id, plan?.id, payWayArr, selectedPlans)
    }
}
