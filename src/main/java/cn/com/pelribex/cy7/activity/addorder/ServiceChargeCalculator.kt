/*
 * Computes an order's service charge from the service-charge setting found for the real point ID.
 * The first call queries that setting, applies the shift check and computes the charge by type.
 * Later calls reuse currentMng and return either a cached result or a fresh per-item total. The
 * free-charge threshold is checked on each path once a setting exists.
 */
package cn.com.pelribex.cy7.activity.addorder

import cn.com.pelribex.cy7.bean.AddOrderParameter
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.model.db.AppDataBase
import cn.com.pelribex.cy7.model.db.tables.DbMng
import cn.com.pelribex.cy7.utils.ConfigStore
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 服务费计算器。
 *
 * 该类持有服务费设置的缓存状态（hasMngQueried / cachedServiceCharge / currentMng），
 * 首次计算时查询并缓存，之后的计算直接使用缓存。
 */
class ServiceChargeCalculator {

    /**
     * Set after the first full query, even when no setting is found, and never reset afterwards.
     */
    private var hasMngQueried = false
    private var cachedServiceCharge: Double? = null
    private var currentMng: DbMng? = null

    /**
     * 计算单据的服务费。
     *
     * @param addOrderParameter 加单参数，提供 realPointId / fromOpen / person 等上下文。
     * @param shopLists 当前单据的菜品列表。
     * @param totalQuantity 与免服务费阈值比较的数值。
     * @return 服务费金额。
     */
    fun calcServiceCharge(
        addOrderParameter: AddOrderParameter,
        shopLists: ArrayList<ShopCardBean>,
        totalQuantity: Double
    ): Double {
        // A real point ID of -1 yields no charge before any query or cache use.
        if (addOrderParameter.getRealPointId() != null && addOrderParameter.getRealPointId() == -1L) return 0.00

        // 服务费设置已查过，直接用缓存
        if (hasMngQueried) {
            val mng = currentMng ?: return 0.00
            val thresholdNums = mng.freeServiceCharge
            val cachedCharge  = cachedServiceCharge

            // 免服务费阈值命中
            if (thresholdNums != 0.00 && totalQuantity >= thresholdNums) return 0.00
            // Only type 2 leaves the cache null, so it is recomputed from the current items.
            if (cachedCharge != null) return cachedCharge
            return calcTotalCharge(shopLists, mng.serviceCharge, mng.serviceChargeToplimit)
        }

        val mng = addOrderParameter.getRealPointId()
            ?.let { AppDataBase.getInstance().mngDao().queryMngByPoint(it) }
            ?.takeIf { mng ->
                if (!mng.isShiftLimit) return@takeIf true
                val cur   = SimpleDateFormat("HH:mm").format(Date())
                val shifts = AppDataBase.getInstance().shiftDao().queryAll()
                // Picks the first shift whose start string sorts before the current "HH:mm" time,
                // otherwise the first shift; with no shifts at all, the setting is rejected.
                val shift  = shifts.find { it.startTime < cur } ?: shifts.firstOrNull()
                    ?: return@takeIf false
                // The setting applies only if the query for it and the chosen shift returns
                // nonzero.
                AppDataBase.getInstance().mngShiftDao().queryByShiftId(mng.id, shift.id) != 0
            }
        currentMng = mng
        if (mng == null) {
            hasMngQueried = true
            cachedServiceCharge = 0.00
            return 0.00
        }

        val tnmType             = mng.serviceChargeType
        var tnmPrice            = mng.serviceCharge.toDouble()
        val isOpeningPeople     = addOrderParameter.fromOpen
        val tnmTotalPriceTop    = mng.serviceChargeToplimit

        when (tnmType) {
            2 -> tnmPrice = calcTotalCharge(shopLists, tnmPrice, tnmTotalPriceTop)
            1 -> { if (!isOpeningPeople) tnmPrice = 0.00 }
            // Charges per person, for example 5.0 × 4 = 20.0, and only when fromOpen is true.
            3 -> { tnmPrice = if (isOpeningPeople) tnmPrice * addOrderParameter.person else 0.00 }
            else -> tnmPrice = 0.00
        }
        // A top limit of 15 turns 20 into 15; a limit of 0 means no cap.
        if (tnmTotalPriceTop != 0.00 && tnmPrice > tnmTotalPriceTop) tnmPrice = tnmTotalPriceTop
        if (tnmType != 2) cachedServiceCharge = tnmPrice

        hasMngQueried = true

        val thresholdNums = mng.freeServiceCharge
        if (thresholdNums != 0.00 && totalQuantity >= thresholdNums) return 0.00

        return tnmPrice
    }

    private fun calcTotalCharge(
        shopLists: ArrayList<ShopCardBean>,
        mulPrice: Double,
        topLimit: Double
    ): Double {
        // 开启该配置时：赠送菜品不计入服务费
        val costItems = if (ConfigStore.instance.servicefeeFreeEnabled()) {
            shopLists.filter { !it.isPresentItem }
        } else {
            shopLists
        }
        var tnmPrice = BigDecimal.valueOf(0)
        // Sums are built from decimal strings to avoid double rounding; for example, 30 + 20 at
        // rate 0.1 gives 5.0.
        for (s in costItems) tnmPrice = tnmPrice.add(BigDecimal(s.calMngMoney().toString()))
        tnmPrice = tnmPrice.multiply(BigDecimal(mulPrice.toString()))
        return if (topLimit != 0.00 && tnmPrice > BigDecimal(topLimit.toString())) topLimit
        else tnmPrice.toDouble()
    }
}
