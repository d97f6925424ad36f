/*
 * Carries the state of one order-entry session as a Serializable holder, and works out the kind of
 * order from that state. A non-null orderInfo marks a wuu order, a scTempId other than -1 marks a
 * temp detail, and neither makes a normal add. isWuuorderOrTemp also counts isNewTemp. Getters
 * fall back to defaults: the source point over the plain point, and one table when none is given.
 * eaterQty adds up the per-eater counts only while no positive count is stored.
 */
package cn.com.pelribex.cy7.bean

import cn.com.pelribex.cy7.http.bean.request.EatersBean
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderListResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderItem
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import java.io.Serializable

class AddOrderParameter : Serializable {
    var orderInfo: CheckWuuOrderListResponse.WuuOrderItem? = null

    private var isQueryOpenLoadItems = false

    fun setQueryOpenLoadItems(queryOpenLoadItems: Boolean) {
        isQueryOpenLoadItems = queryOpenLoadItems
    }

    /**
     * Computed from the current fields on each call. It is true only while no items are counted,
     * the manual load-items config is on, and the order is not a new temp, a reservation, a
     * continued order or in SuShi model.
     */
    fun isQueryOpenLoadItems(): Boolean =
        itemQty == 0 &&
                ConfigStore.openManualLoadItemsEnabled() &&
                !isNewTemp &&
                !isReserve &&
                !continued &&
                !AppPrefs.isSuShiModel()

    fun isNormalAddOrder(): Boolean = !(isWuuorder() || isTempDetail())

    fun isWuuorderOrTemp(): Boolean = isWuuorder() || isTempDetail() || isNewTemp

    fun isWuuorder(): Boolean = orderInfo != null

    private var isTempDetail: Boolean = false
    fun setTempDetail(tempDetail: Boolean) {
        isTempDetail = tempDetail
    }

    /**
     * Derived from scTempId alone, so the -1 default means no temp detail.
     */
    fun isTempDetail(): Boolean = scTempId != -1L

    var fromOpen: Boolean = false

    var isScOrder: Int = 0

    var queryOrderItems: List<QueryOrderItem>? = null

    private var isWuuorder: Boolean = false
    fun setWuuorder(wuuorder: Boolean) {
        isWuuorder = wuuorder
    }

    var scTempId = -1L
    var continued: Boolean = false
    var isNewTemp: Boolean = false
    var displayName: String? = null
    var tempRemark: String? = null
    var isToWuuOrderDetailByScan: Boolean = false

    var pointId: Long? = -1

    var source_pointId: Long? = null
    /**
     * Prefers source_pointId when it is set; otherwise returns pointId, which defaults to -1.
     */
    fun getRealPointId(): Long? {
        if (source_pointId != null) {
            return source_pointId
        }
        return pointId
    }

    var buffetPlanId: Long? = null
    var isOrder: Boolean? = false
    var bsid: Long? = 0
    var teamId: String? = "-1" // 用于判断是否为团队点餐

    var itemQty: Int = 0
    var person: Int = 0
    var eaters: MutableList<EatersBean>? = null

    // 未设置人数时，累加各就餐人的人数并保存
    var eaterQty: Int = 0
        get() {
            // Sums only while the stored count is not positive. The sum is written into the
            // backing field, so eaters with counts 2, null and 3 give 5, and later reads return 5
            // without adding again.
            if (field <= 0) {
                val eatersBeanList = eaters
                if (eatersBeanList != null && eatersBeanList.isNotEmpty()) {
                    for (eater in eatersBeanList) {
                        val qty = eater.eaterQty
                        if (qty != null) {
                            field += qty
                        }
                    }
                }
            }
            return field
        }
    var isReserve: Boolean = false
    var total: String? = null
    var costTotal: String? = null
    var itemsTotal: String? = null
    var svcFee: Double = 0.0

    var itemOrigMoney: Double? = 0.0

    var tableQty: Int? = 1
    fun getRealTableQty(): Int {
        // takeIf keeps a null, so both null and 0 reach the elvis and give 1.
        return tableQty.takeIf { it != 0 } ?: 1
    }

    /**
     * 不是团单是false
     */
    fun isTeam(): Boolean {
        // Both null and the default "-1" count as not a team order.
        return teamId != null && "-1" != teamId
    }

    /**
     * Any nonzero count, a negative one included, counts as having items.
     */
    fun isHaveItem(): Boolean = itemQty != 0
}
