package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.http.bean.response.XbPayWayResponse

object PayWayManager {

    /**
     * Shared mutable state held for the whole process; while it is null, buildSettlePayWayList
     * returns an empty list.
     */
    var payWayResponse: XbPayWayResponse? = null

    /**
     * 清空支付方式列表
     */
    fun clearPayWayResponse() {
        payWayResponse = null
    }

    /**
     * Configure and build the list of payment methods to be settled.
     *
     * @param excludeActivityGroup Whether to exclude the payment methods of activity groups
     * @param requireActivityGroup Whether the payment method must belong to an activity group
     * @return A list of configured settlement payment methods
     */
    fun buildSettlePayWayList(
        excludeActivityGroup: Boolean = false,
        requireActivityGroup: Boolean = false
    ): List<SettlePayWayBean> {
        val settlePayWayBeanList = mutableListOf<SettlePayWayBean>()
        val realPayWayGroupDao = MyApplication.getInstance().database.realPayWayGroupDao()
        // Read once per call, so the two group checks below both test against the same snapshot.
        val activityGroupList = realPayWayGroupDao.payActivityGroups

        /** Only show payment methods that meet the criteria */
        payWayResponse?.allPaywayList?.filter { paywayBean ->
            val isValidType = paywayBean.isView == 1 &&
                    isSupportedType(paywayBean.typeId) &&
                    paywayBean.id !in listOf(20L, 21L)
            // Ids 9 and 11 pass even when hidden or of an unsupported type, but they still have to
            // pass the group checks and the coupon check.
            val isAllowedId = paywayBean.id in listOf(9L, 11L)
            // When both flags are true, a method can never pass, because its group has to be both
            // outside and inside the activity groups.
            val matchesExclude = !excludeActivityGroup || activityGroupList.none { it.id == paywayBean.groupId }
            val matchesRequire = !requireActivityGroup || activityGroupList.any { it.id == paywayBean.groupId }
            (isValidType || isAllowedId) && matchesExclude && matchesRequire && paywayBean.xiabuMemberCouponDTO == null
        }?.forEach { paywayBean ->
            /** Copy the payment method settings */
            val settlePayWayBean = SettlePayWayBean().apply {
                id = paywayBean.id
                code = paywayBean.code
                groupId = paywayBean.groupId
                setEnableTicketClass(paywayBean.isEnableTicketClass)
                typeId = paywayBean.typeId
                o2oPayMode = paywayBean.o2oPayMode
                sortOrder = paywayBean.sortOrder
                ticketValue = paywayBean.ticketValue
                setUseAlone(paywayBean.isUseAlone)
                sortOrderPX = paywayBean.sortOrderPX
                name = paywayBean.name
            }

            /** Add the payment method settings to the list */
            settlePayWayBeanList.add(settlePayWayBean)
        }

        return settlePayWayBeanList
    }

    /** Payment type ids that may be used for settlement */
    private fun isSupportedType(typeId: Int): Boolean {
        return when (typeId) {
            // Any type id not listed here is left out unless its id is 9 or 11.
            501, 502, 504, 506, 507, 508, 511 -> true
            else -> false
        }
    }
}
