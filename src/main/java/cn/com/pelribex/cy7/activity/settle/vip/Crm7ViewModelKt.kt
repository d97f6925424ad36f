/*
 * Turns the stored CRM7 settings and an order query response into the two JSON strings used by the
 * CRM7 member-card flow: a parameter object and an item payload. buildCrmParamJson reads the
 * settings, the server version and feature switches from AppPrefs, ConfigStore and MMKV.
 * buildItemJson picks one of two item builders from AppPrefs.isPkgDetailTicket(). Both builders
 * work the same way: add the wiped amount back for newer servers, then either reuse the preset
 * itemList and itemClassList or group order lines into items and classes through index maps, then
 * set the reduction flag and serialize with Gson. Assign the preset lists before building if a
 * ready-made list should be sent.
 */
package cn.com.pelribex.cy7.activity.settle.vip

import android.app.Application
import android.text.TextUtils

import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.crm7.CrmItemBean
import cn.com.pelribex.cy7.bean.crm7.CrmItemClassBean
import cn.com.pelribex.cy7.bean.crm7.CrmItemListBean
import cn.com.pelribex.cy7.bean.crm7.CrmParam
import cn.com.pelribex.cy7.http.bean.response.GetCrmInfoResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.MmkvDelegates
import cn.com.pelribex.cy7.utils.NumberFormatUtils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class Crm7ViewModelKt(application: Application) : BaseViewModel(application) {
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    private val gson: Gson by lazy { Gson() }
    /**
     * Passing mmkv into this delegate reads the lazy property while the view model is being
     * constructed, so the default MMKV instance is obtained at creation rather than on first use.
     */
    private var cyversion: String by MmkvDelegates.preference(mmkv, "cyBigVersion", "")

    /**
     * 预先设置的商品列表与分类列表，两者都非空时直接使用，不再按订单商品生成
     */
    var itemList: List<CrmItemListBean>? = null
    /**
     * Both builders copy these into new ArrayLists before use, so the builders never add or remove
     * entries in these lists.
     */
    var itemClassList: List<CrmItemClassBean>? = null

    /**
     * 构建 CRM7 参数 JSON
     * @param cardNo 会员卡号（可空）
     * @param firstEntry 是否首次进入
     * @param haveCrm 是否有CRM
     */
    fun buildCrmParamJson(cardNo: String?, firstEntry: Boolean, haveCrm: Boolean): String {
        // When the stored setting parses to null, an empty string is returned instead of parameter
        // JSON.
        val setting = gson.fromJson(AppPrefs.getCrm7Setting(), GetCrmInfoResponse::class.java) ?: return ""

        val param = CrmParam()
        param.appId = setting.appId
        param.baseUrl = setting.url + "/crm7tocy7api/"
        param.companyId = setting.companyId
        param.shopId = setting.shopId
        param.terminalCode = setting.terminalCode
        param.setFirstEntry(firstEntry)
        param.setHaveCrm(haveCrm)
        // 版本 >= 1.3.5 时支持抹零
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.5") >= 0 && ConfigStore.instance.isCanWipeZero()) {
            // Both the server version check and the ConfigStore switch must pass; otherwise
            // crmWipeMoneyFlg keeps whatever default CrmParam gives it.
            param.crmWipeMoneyFlg = 1
        }

        // Manual input is allowed only when the stored preference is exactly 0; any other value
        // sends false.
        param.setAllowManualInput(AppPrefs.getAllowManualInput() == 0)

        // A null or empty card number leaves cardNo unset on the parameter object.
        if (!TextUtils.isEmpty(cardNo)) {
            param.cardNo = cardNo
        }

        // 传入大版本号
        if (!cyversion.isBlank()) {
            param.cyBigVersion = cyversion
        }

        // 标记是否有多卡支付权限
        if (ConfigStore.instance.isMultipleSettlementEnabled()) {
            param.isHaveMultiCardPayAuth = 1
        } else {
            param.isHaveMultiCardPayAuth = 0
        }

        return gson.toJson(param)
    }

    /**
     * 构建商品 JSON
     */
    fun buildItemJson(data: QueryOrderAllResponse, hasOtherReduction: Int, cardShouldPay: Double): String {
        data.getItemList()
        // When package-detail tickets are off, the legacy builder is used and set-meal contents
        // are not sent.
        return if (!AppPrefs.isPkgDetailTicket()) {
            buildItemJsonLegacy(data, hasOtherReduction, cardShouldPay)
        } else {
            buildItemJsonWithSetMeals(data, hasOtherReduction, cardShouldPay)
        }
    }

    /**
     * 构建商品 JSON（不支持套餐折算）
     */
    @Deprecated("")
    fun buildItemJsonLegacy(data: QueryOrderAllResponse, hasOtherReduction: Int, cardShouldPay: Double): String {
        val crmItemBean = CrmItemBean()
        val realMoney = (BigDecimalUtils.subtract(data.lastTotal, data.deposit)).toDouble()

        // From server version 1.3.5 the wiped amount is added back to both the bill total and the
        // card amount, rounded to two decimals. Example: lastTotal 99.5 with wipeMoney 0.5 sends
        // 100.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.5") >= 0) {
            // A null wipeMoney is replaced with 0.0 on the response object itself, so the caller
            // sees 0.0 afterwards.
            if (data.wipeMoney == null) data.wipeMoney = 0.0
            crmItemBean.billRealMoney = NumberFormatUtils.formatTwoDecimalsTrimmed(data.lastTotal + data.wipeMoney).toDouble()
            crmItemBean.cardShouldPay = NumberFormatUtils.formatTwoDecimalsTrimmed(data.wipeMoney + cardShouldPay).toDouble()
        } else {
            crmItemBean.billRealMoney = data.lastTotal
            crmItemBean.cardShouldPay = cardShouldPay
        }

        // 已设置商品和分类列表时直接使用
        val items: MutableList<CrmItemListBean>
        val itemClasses: MutableList<CrmItemClassBean>

        // Preset lists are used only when both are non-empty; if either is null or empty, both
        // lists are rebuilt from the order lines.
        if (!itemClassList.isNullOrEmpty() && !itemList.isNullOrEmpty()) {
            items = ArrayList(itemList!!)
            itemClasses = ArrayList(itemClassList!!)
        } else {
            val classMap: MutableMap<String, Int> = HashMap()
            val itemMap: MutableMap<String, Int> = HashMap()
            items = ArrayList()
            itemClasses = ArrayList()

            // 按订单商品生成分类和商品数据
            for (borItem in data.getItemList()) {
                var normId = borItem.getItemSizeId()
                // Lines with the same item code and size id share one entry. For example, code A01
                // with size 123 gives the key "A01_123". itemMap stores that entry's index in
                // items.
                val key = borItem.getItemCode() + "_" + normId

                // A repeated key adds the quantity and subtotal to the existing entry. For
                // example, 2 for 20 plus 1 for 10 gives a count of 3 and a money of 30.
                if (itemMap.containsKey(key)) {
                    val existItem = items[itemMap[key]!!]
                    existItem.setCount(BigDecimalUtils.add(existItem.count, borItem.quantity))
                    existItem.setMoney(BigDecimalUtils.add(existItem.money, BigDecimalUtils.floatToDouble(borItem.getSubTotal())))
                } else {
                    itemMap[key] = items.size
                    val crmItem = CrmItemListBean()
                    crmItem.setCode(borItem.getItemCode())
                    crmItem.setItemClassId(borItem.getClassId().toString() + "")
                    var name = borItem.getItemName()
                    // A size id of -1 skips both name stripping and id trimming, so the name and
                    // id are sent unchanged.
                    if (normId == null || normId != -1L) {
                        // This is a literal replacement of the first "(size name)" text. For
                        // example, "Latte(Large)" with size "Large" becomes "Latte".
                        name = name!!.replaceFirst("(" + borItem.getItemSizeName() + ")", "")
                        try {
                            // 取规格 id 的末尾若干位
                            normId = if (normId.toString().length > 17) {
                                ("" + normId).substring(normId.toString().length - 14).toLong()
                            } else {
                                ("" + normId).substring(normId.toString().length - 11).toLong()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    crmItem.setName(name)
                    crmItem.setNormId(normId)
                    crmItem.setNormName(borItem.getItemSizeName())
                    crmItem.setCount(borItem.quantity)
                    crmItem.setMoney(BigDecimalUtils.floatToDouble(borItem.getSubTotal()))
                    crmItem.setItemId(borItem.getItemId().toString() + "")
                    crmItem.setScId(borItem.getScId())
                    items.add(crmItem)
                }

                // Classes are keyed by the class id as a string, and each line's quantity and
                // subtotal are added to its class. This happens even when the item itself was
                // merged.
                if (classMap.containsKey("" + borItem.getClassId())) {
                    val existClass = itemClasses[classMap["" + borItem.getClassId()]!!]
                    existClass.setCount(BigDecimalUtils.add(existClass.count, borItem.quantity))
                    existClass.setMoney(BigDecimalUtils.add(existClass.money, BigDecimalUtils.floatToDouble(borItem.getSubTotal())))
                } else {
                    classMap["" + borItem.getClassId()] = itemClasses.size
                    val crmItemClass = CrmItemClassBean()
                    crmItemClass.setClassCode(borItem.getClassCode())
                    crmItemClass.setClassName(borItem.getClassName())
                    crmItemClass.setCode("" + borItem.getClassId())
                    crmItemClass.setCount(borItem.quantity)
                    crmItemClass.setMoney(BigDecimalUtils.floatToDouble(borItem.getSubTotal()))
                    itemClasses.add(crmItemClass)
                }
            }
        }

        // 计算单价
        for (crmItem in items) {
            // Money holds summed subtotals until this point; dividing by the count to two decimals
            // turns it into a unit price, so 30 over 3 gives 10.00. This pass also runs over
            // preset items.
            crmItem.setMoney(BigDecimalUtils.divideScaleTwo(crmItem.money, crmItem.count))
        }

        // The local flag is 1 if the order has a planned or scaled discount, or if the caller
        // passed 1. It is used only for servers older than 1.2.4; newer servers take the
        // response's own hasOtherReduction.
        val hasReduction = if (data.isDiscPlaned || data.isDiscScaled || hasOtherReduction == 1) 1 else 0
        crmItemBean.hasOtherReduction = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0) {
            data.hasOtherReduction
        } else {
            hasReduction
        }

        crmItemBean.setItemList(items)
        crmItemBean.setItemClassList(itemClasses)
        return gson.toJson(crmItemBean)
    }

    /**
     * 构建商品 JSON（支持套餐折算）
     */
    fun buildItemJsonWithSetMeals(data: QueryOrderAllResponse, hasOtherReduction: Int, cardShouldPay: Double): String {
        val crmItemBean = CrmItemBean()
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.5") >= 0) {
            // As in the legacy builder, the wiped amount is added to both totals. For example,
            // wipeMoney 0.5 with cardShouldPay 20 sends 20.5.
            if (data.wipeMoney == null) data.wipeMoney = 0.0
            crmItemBean.billRealMoney = NumberFormatUtils.formatTwoDecimalsTrimmed(data.lastTotal + data.wipeMoney).toDouble()
            crmItemBean.cardShouldPay = NumberFormatUtils.formatTwoDecimalsTrimmed(data.wipeMoney + cardShouldPay).toDouble()
        } else {
            crmItemBean.billRealMoney = data.lastTotal
            crmItemBean.cardShouldPay = cardShouldPay
        }

        val items: MutableList<CrmItemListBean>
        val itemClasses: MutableList<CrmItemClassBean>

        if (!itemClassList.isNullOrEmpty() && !itemList.isNullOrEmpty()) {
            // 使用已设置的列表
            items = ArrayList(itemList!!)
            itemClasses = ArrayList(itemClassList!!)
        } else {
            val classMap: MutableMap<String, Int> = HashMap()
            val itemMap: MutableMap<String, Int> = HashMap()
            items = ArrayList()
            itemClasses = ArrayList()

            for (borItem in data.getItemList()) {
                // 跳过 discFlg 为 1 的商品
                if (borItem.discFlg == 1) continue

                var normId = borItem.getItemSizeId()
                val key = borItem.getItemCode() + "_" + normId

                // Merging happens only for lines without a fixed package. Such a merge adds the
                // quantity but keeps the money of the first line's priceForCRM. A fixed-package
                // line always gets its own entry, and the key's index then points at that newest
                // entry.
                if (itemMap.containsKey(key) && borItem.getFixedPkg() == null) {
                    val existItem = items[itemMap[key]!!]
                    existItem.setCount(BigDecimalUtils.add(existItem.count, borItem.quantity))
                } else {
                    itemMap[key] = items.size
                    val crmItem = CrmItemListBean()
                    crmItem.setCode(borItem.getItemCode())
                    crmItem.setItemClassId(borItem.getClassId().toString() + "")
                    var name = borItem.getItemName()
                    if (normId == null || normId != -1L) {
                        name = name!!.replaceFirst("(" + borItem.getItemSizeName() + ")", "")
                        try {
                            // 取规格 id 的末尾若干位
                            normId = if (normId.toString().length > 17) {
                                ("" + normId).substring(normId.toString().length - 14).toLong()
                            } else {
                                ("" + normId).substring(normId.toString().length - 11).toLong()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    crmItem.setName(name)
                    crmItem.setNormId(normId)
                    crmItem.setNormName(borItem.getItemSizeName())
                    crmItem.setCount(borItem.quantity)
                    // 使用 priceForCRM 而非 subTotal
                    crmItem.setMoney(borItem.getPriceForCRM())
                    crmItem.setItemId(borItem.getItemId().toString() + "")
                    crmItem.setScId(borItem.getScId())

                    // 套餐明细
                    if (borItem.getPkgList() != null && !borItem.isNotFollowAmount!!) {
                        for (pkgDetail in borItem.getPkgList()!!) {
                            if (crmItem.setOfMealDetail == null) {
                                crmItem.setOfMealDetail = ArrayList()
                            }
                            val crmItemList = CrmItemListBean()
                            crmItemList.setCode(pkgDetail.getCode())
                            crmItemList.setItemClassId(pkgDetail.getSmallClassId().toString() + "")
                            var nm = pkgDetail.getName()
                            var norId = pkgDetail.getSizeId()
                            if (norId != -1L) {
                                // The size suffix is removed and then appended again, so it
                                // appears exactly once. Both "Cola" and "Cola(Large)" become
                                // "Cola(Large)".
                                nm = nm.replaceFirst("(" + pkgDetail.getSizeName() + ")", "") + "(" + pkgDetail.getSizeName() + ")"
                                try {
                                    // This trims the package detail's size id the same way as the
                                    // parent's: the last 14 digits when it is longer than 17
                                    // characters, otherwise the last 11. On failure the id is left
                                    // unchanged.
                                    norId = if (norId.toString().length > 17) {
                                        ("" + norId.toString()).substring(norId.toString().length - 14).toLong()
                                    } else {
                                        ("" + norId.toString()).substring(norId.toString().length - 11).toLong()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            crmItemList.setName(nm)
                            crmItemList.setNormId(norId)
                            crmItemList.setNormName(pkgDetail.getSizeName())
                            // The detail count is per set, to two decimals. For example, 4 pieces
                            // across a line quantity of 2 gives 2.00.
                            crmItemList.setCount(BigDecimalUtils.divideScaleTwo(pkgDetail.getQuantity(), borItem.quantity))
                            crmItemList.setMoney(pkgDetail.getPriceForCRM())
                            crmItemList.setItemId(pkgDetail.getId().toString() + "")
                            crmItem.setOfMealDetail.add(crmItemList)
                        }
                    }
                    items.add(crmItem)
                }

                if (classMap.containsKey("" + borItem.getClassId())) {
                    val existClass = itemClasses[classMap["" + borItem.getClassId()]!!]
                    existClass.setCount(BigDecimalUtils.add(existClass.count, borItem.quantity))
                    // Class money still sums subtotals here, while item money comes from
                    // priceForCRM, so class totals and item prices are built from different
                    // fields.
                    existClass.setMoney(BigDecimalUtils.add(existClass.money, BigDecimalUtils.floatToDouble(borItem.getSubTotal())))
                } else {
                    classMap["" + borItem.getClassId()] = itemClasses.size
                    val crmItemClass = CrmItemClassBean()
                    crmItemClass.setClassCode(borItem.getClassCode())
                    crmItemClass.setClassName(borItem.getClassName())
                    crmItemClass.setCode("" + borItem.getClassId())
                    crmItemClass.setCount(borItem.quantity)
                    crmItemClass.setMoney(BigDecimalUtils.floatToDouble(borItem.getSubTotal()))
                    itemClasses.add(crmItemClass)
                }
            }
        }

        val hasReduction = if (data.isDiscPlaned || data.isDiscScaled || hasOtherReduction == 1) 1 else 0
        // This uses the same version rule as the legacy builder: the response's flag from 1.2.4
        // on, the locally derived flag before that.
        crmItemBean.hasOtherReduction = if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0) {
            data.hasOtherReduction
        } else {
            hasReduction
        }

        crmItemBean.setItemList(items)
        crmItemBean.setItemClassList(itemClasses)
        return gson.toJson(crmItemBean)
    }
}
