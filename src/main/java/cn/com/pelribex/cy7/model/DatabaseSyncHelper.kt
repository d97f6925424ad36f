/*
 * Keeps the local database in step with the server. saveFunctions rebuilds the function table from
 * the reported server version, two config flags and the rows already stored. clearAllTables
 * empties the synced tables. saveBaseInfo writes each downloaded response into the tables that
 * match its runtime type. sync and syncAllItem only call saveFunctions, and saveBaseInfo also runs
 * it before writing anything else. Every method uses the one database taken from the application
 * singleton when the helper is built.
 */
package cn.com.pelribex.cy7.model

import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.bean.response.MngListResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbAreaResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbBillRemarkResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbClassMethodResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbDailybuffetlistResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbDinnerTypeResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbDutyResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbEmployeeResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbItemAndGroupResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbItemBoxResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbItemClassResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbItemMethodResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbItemMoreEatResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbItemPartAssociatedClassResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbItemPkgageResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbItemPlanResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbItemResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbItemSizeResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbMethodClassResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbMethodGroupForMenuResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbMethodGroupResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbMethodResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbOrderCustomClassResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbOrderCustomItemResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbPayWayGroupResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbPayWayResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbPkgResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbRealPayWayGroupResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbReasonResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbSeatResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbSeatTypeResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbServeWayResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbShiftResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbShopResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbSizeResponse
import cn.com.pelribex.cy7.http.bean.response.db.DbUnitResponse
import cn.com.pelribex.cy7.model.db.DbConstants
import cn.com.pelribex.cy7.model.db.tables.DbFunction
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.FunctionIds

// 数据库同步
class DatabaseSyncHelper {
    /**
     * Read once at construction, so every method of one helper instance works on the same database
     * object.
     */
    private val database = MyApplication.getInstance().database

    /** Splash start: the function list for the current server version and config. */
    fun sync() = saveFunctions()

    /** After login/config: the function list again (entry 23 follows longJuEnabled). */
    fun syncAllItem() = saveFunctions()

    /**
     * 保存功能模块配置（根据服务器版本过滤）
     */
    fun saveFunctions() {
        // The list holds every function id handled here. Each entry's isUsed decides below whether
        // its row is written or removed.
        val functionList = buildFunctionList()
        // All inserts and deletes run inside one transaction, so the function rows change together
        // rather than one by one.
        database.beginTransaction()
        functionList.forEach {
            // Deleting by id, rather than just skipping, removes a row stored under an earlier
            // server version or config once its condition fails. For example, stopDish is deleted
            // after switching to a server below 1.3.9.
            if (it.isUsed)
                database.functionDao().insert(it)
            else
                database.functionDao().deleteById(it.id)
        }
        // Marking success before endTransaction is what commits the work. endTransaction without
        // it rolls the changes back.
        database.setTransactionSuccessful()
        database.endTransaction()
    }

    /** 构建功能模块列表（根据配置和服务器版本标记是否可用） */
    private fun buildFunctionList(): MutableList<DbFunction> {
        val functionList = mutableListOf<DbFunction>()
        val functionDao = database.functionDao()
        // Stored rows are read only to carry over the order and selection of the older ids 5, 9
        // and 6. If the read yields null, every firstOrNull below is null and the default entries
        // are used.
        val existingFunctions = functionDao.getAllFunctions().value
        
        // 换台与更换客位
        val usableHtBean = existingFunctions?.firstOrNull { it.id == 5 }
        // With no stored id 5, only id 16 is added, using its own id as order and 0 as the fourth
        // argument.
        if (usableHtBean == null) {
            functionList.add(DbFunction(16, "换台", 16, 0))
        } else {
            // When a row with id 5 exists, it is re-added with a trailing false, and id 16 takes
            // over its orderId and selected. The user's position and choice therefore move to id
            // 16, and saveFunctions deletes row 5 whenever that entry's isUsed is false.
            functionList.add(DbFunction(5, "更换客位", usableHtBean.orderId, usableHtBean.selected, false))
            functionList.add(DbFunction(16, "换台", usableHtBean.orderId, usableHtBean.selected))
        }
        
        // 关台与关账
        val usableGtBean = existingFunctions?.firstOrNull { it.id == 9 }
        // Same handover for id 9: FunctionIds.CLOSE_TABLE_ID inherits its orderId and selected,
        // and id 9 gets the trailing false.
        if (usableGtBean == null) {
            functionList.add(DbFunction(FunctionIds.CLOSE_TABLE_ID, "关台", FunctionIds.CLOSE_TABLE_ID, 0))
        } else {
            functionList.add(DbFunction(9, "关账", usableGtBean.orderId, usableGtBean.selected, false))
            functionList.add(DbFunction(FunctionIds.CLOSE_TABLE_ID, "关台", usableGtBean.orderId, usableGtBean.selected))
        }
        
        // 修改开单与修改开台
        val usableKdBean = existingFunctions?.firstOrNull { it.id == 6 }
        // Same handover for id 6: id 19 inherits its orderId and selected, and id 6 gets the
        // trailing false.
        if (usableKdBean == null) {
            functionList.add(DbFunction(19, "修改开台", 19, 0))
        } else {
            functionList.add(DbFunction(6, "修改开单", usableKdBean.orderId, usableKdBean.selected, false))
            functionList.add(DbFunction(19, "修改开台", usableKdBean.orderId, usableKdBean.selected))
        }
        
        // 固定存在的功能项
        functionList.add(DbFunction(1, "加单", 1, 1))
        // Ids 1 to 4 are built with 1 as the fourth argument, and ids 7, 8 and 10 with 0. None of
        // these seven has a version or config condition here.
        functionList.add(DbFunction(2, "结算", 2, 1))
        functionList.add(DbFunction(3, "赠单", 3, 1))
        functionList.add(DbFunction(4, "退单", 4, 1))
        functionList.add(DbFunction(7, "称重", 7, 0))
        functionList.add(DbFunction(8, "打印客单", 8, 0))
        functionList.add(DbFunction(10, "催单", 10, 0))

        // 并账功能：需要版本 >= 1.1.0.1
        val mergeBill = DbFunction(14, "并账", 11, 0)
        // serverVersion is compared part by part as numbers, so "1.10.0" ranks above "1.2.0".
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.0.1") < 0) {
            mergeBill.isUsed = false
        }
        functionList.add(mergeBill)

        // 起菜、单品转台、上菜功能：需要版本 >= 1.1.1
        val startDish = DbFunction(11, "起菜", 11, 0)
        val transferItem = DbFunction(12, "单品转台", 12, 0)
        val serveDish = DbFunction(13, "上菜", 13, 0)
        // One threshold gates three entries together. Below 1.1.1 all three are turned off, and at
        // 1.1.1 or above all three keep their default.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") < 0) {
            startDish.isUsed = false
            transferItem.isUsed = false
            serveDish.isUsed = false
        }
        functionList.add(startDish)
        functionList.add(transferItem)
        functionList.add(serveDish)

        // 停菜功能：需要版本 >= 1.3.9
        val stopDish = DbFunction(21, "停菜", 14, 0)
        // The id is 21 while the third argument is 14. A server at 1.3.8 turns it off, and 1.3.9
        // keeps it.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") < 0) {
            stopDish.isUsed = false
        }
        functionList.add(stopDish)

        // 验证会员功能：需要版本 >= 1.1.1 且 != 1.1.2
        val verifyMember = DbFunction(15, "验证会员", 15, 0)
        // Anything below "1.1.1" is disabled, and
        // so is exactly "1.1.2". Any other version, such as "1.1.3", keeps verifyMember on.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.1.1") < 0 || AppPrefs.getServerVersion().compareTo("1.1.2") == 0) {
            verifyMember.isUsed = false
        }
        functionList.add(verifyMember)

        // 品项变价功能：需要版本 >= 1.2.1
        val changePrice = DbFunction(18, "品项变价", 18, 0)
        // Server 1.2.0 turns item price change off, while 1.2.1 and later leave it on.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.1") < 0) {
            changePrice.isUsed = false
        }
        functionList.add(changePrice)

        // 核对单据功能：需要版本 >= 1.2.7
        val checkOrder = DbFunction(20, "核对单据", 20, 0)
        // A server at 1.2.6 drops the check-order entry, and 1.2.7 or later keeps it.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") < 0) {
            checkOrder.isUsed = false
        }
        functionList.add(checkOrder)

        // 组成宴会套餐功能：需要版本 >= 1.4.1
        val banquetPackage = DbFunction(22, "组成宴会套餐", 22, 0)
        // A server at 1.4.0 drops the banquet-package entry, and 1.4.1 or later keeps it.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.1") < 0) {
            banquetPackage.isUsed = false
        }
        functionList.add(banquetPackage)

        // 核对账单功能：需要 longJuEnabled
        val checkBill = DbFunction(23, "核对账单", 23, 0)
        // Gated only by the config flag. The server version plays no part for id 23.
        if (!ConfigStore.instance.longJuEnabled()) {
            checkBill.isUsed = false
        }
        functionList.add(checkBill)

        // 扫描加单功能：需要特殊模式
        val scanAddOrder = DbFunction(24, "扫描加单", -1, 1)
        // Gated only by the special-mode preference. Unlike the other entries, it is built with -1
        // as the third argument and 1 as the fourth.
        if (!AppPrefs.isSpecialMode()) {
            scanAddOrder.isUsed = false
        }
        functionList.add(scanAddOrder)
        
        // The returned order is the order in which saveFunctions applies the inserts and deletes.
        return functionList
    }

    /**
     * 清空所有数据库表
     */
    fun clearAllTables() {
        // Each call removes all rows of one table, and no transaction wraps the sequence. A
        // failure part way through leaves the earlier tables empty and the later ones untouched.
        // The function table is not cleared here, so rows written by saveFunctions remain.
        database.shiftDao().deleteAll()
        database.shopDao().deleteAll()
        database.itemDao().deleteAll()
        database.seatDao().deleteAll()
        database.seatTypeDao().deleteAll()
        database.areaDao().deleteAll()
        database.itemClazzDao().deleteAll()
        // itemClazzDao holds two kinds of data: item classes, and the class-method links that
        // saveBaseInfo fills through insertAllClassMethods. Each kind needs its own delete.
        database.itemClazzDao().deleteAllClassMethods()
        database.itemSizeDao().deleteAll()
        database.sizeDao().deleteAll()
        database.customItemClazzDao().deleteAll()
        database.customItemDao().deleteAll()
        database.itemMethodDao().deleteAll()
        database.methodDao().deleteAll()
        database.methodClazzDao().deleteAll()
        database.pkgItemDao().deleteAll()
        database.pkgClazzDao().deleteAll()
        database.serveWayDao().deleteAll()
        database.billRemarkDao().deleteAll()
        database.cancelReasonDao().deleteAll()
        database.resettleReasonDao().deleteAll()
        database.employeeDao().deleteAll()
        database.freeReasonDao().deleteAll()
        database.itemPlanDao().deleteAll()
        database.payWayDao().deleteAll()
        database.payWayGroupDao().deleteAll()
        database.realPayWayGroupDao().deleteAll()
        database.solidDao().deleteAll()
        database.unitDao().deleteAll()
        database.dinnerTypeDao().deleteAll()
        database.dutyDao().deleteAll()
        database.itemMoreEatDao().deleteAll()
        database.methodGroupDao().deleteAll()
        database.methodGroupItemDao().deleteAll()
        database.methodGroupMethodDao().deleteAll()
        database.treatReasonDao().deleteAll()
        database.mngShiftDao().deleteAll()
        database.mngPointDao().deleteAll()
        database.mngDao().deleteAll()
        database.mngLimitDao().deleteAll()
        database.bmPromoteDetailDao().deleteAll()
        database.bmPromoteEaterPriceDTODao().deleteAll()
        database.promoteDTODao().deleteAll()
        database.itemPackageDao().deleteAll()
        database.packageGroupDao().deleteAll()
        database.packageLabelDao().deleteAll()
        database.reasonDao().deleteAll()
        database.skipReasonDao().deleteAll()
        database.chequeTypeDao().deleteAll()
        database.recoCustomItemDao().deleteAll()
        database.selloutReasonDao().deleteAll()
        database.cookingItemDao().deleteAll()
        database.itempartAssociatedClassDao().deleteAll()
        database.itemGroupDao().deleteAll()
        database.menuItemMethodGroupDao().deleteAll()
        database.menuItemMethodDao().deleteAll()
        database.itemBoxDao().deleteAll()
    }

    /** 保存基础信息 */
    fun saveBaseInfo(baseInfo: List<Any>) {
        // Functions are rebuilt first, so the function table is refreshed even when baseInfo is
        // empty.
        saveFunctions()
        val len = baseInfo.size
        // Entries are processed in list order and matched by runtime type. A type not listed in
        // the when falls through with no write. No transaction wraps the loop, so each insertAll
        // commits on its own.
        for (i in 0 until len) {
            val response = baseInfo[i]
            when (response) {
                is List<*> -> {
                    if (response.isNotEmpty()) {
    
                    }
                }
                is DbShopResponse -> database.shopDao().insertAll(response.shopList)
                is DbShiftResponse -> database.shiftDao().insertAll(response.shiftList)
                is DbItemResponse -> database.itemDao().insertAll(response.itemList)
                is DbSeatResponse -> database.seatDao().insertAll(response.pointList)
                is DbSeatTypeResponse -> database.seatTypeDao().insertAll(response.pointTypeList)
                is DbAreaResponse -> database.areaDao().insertAll(response.areaList)
                is DbItemSizeResponse -> database.itemSizeDao().insertAll(response.itemSizeList)
                is DbItemClassResponse -> database.itemClazzDao().insertAll(response.itemClassList)
                is DbSizeResponse -> database.sizeDao().insertAll(response.sizeList)
                is DbOrderCustomItemResponse -> {
                    // Recommended custom items are written only when the list is non-null and
                    // non-empty. Plain custom items are always written.
                    database.customItemDao().insertAll(response.orderCustomItemList)
                    if (!response.recommendOrderCustomItemList.isNullOrEmpty()) {
                        database.recoCustomItemDao().insertAll(response.recommendOrderCustomItemList!!)
                    }
                }
                is DbOrderCustomClassResponse -> database.customItemClazzDao().insertAll(response.orderCustomClassList)
                is DbItemMethodResponse -> database.itemMethodDao().insertAll(response.itemMethodList)
                is DbMethodClassResponse -> database.methodClazzDao().insertAll(response.methodClassList)
                is DbPkgResponse -> {
                    // One package response fills two tables: package classes first, then normal
                    // package items.
                    database.pkgClazzDao().insertAll(response.pkgClassList)
                    database.pkgItemDao().insertAll(response.pkgNormalList)
                }
                is DbMethodResponse -> database.methodDao().insertAll(response.methodList)
                is DbServeWayResponse -> database.serveWayDao().insertAll(response.serveWayList)
                is DbBillRemarkResponse -> database.billRemarkDao().insertAll(response.billRemarkList)
                is DbEmployeeResponse -> database.employeeDao().insertAll(response.empList)
                is DbItemPlanResponse -> database.itemPlanDao().insertAll(response.itemPlanList)
                is DbPayWayResponse -> database.payWayDao().insertAll(response.allPaywayList)
                is DbPayWayGroupResponse -> database.payWayGroupDao().insertAll(response.paywayGroupList)
                is DbRealPayWayGroupResponse -> database.realPayWayGroupDao().insertAll(response.paywayGroupList)
                is DbReasonResponse -> {
                    // Free and cancel reasons are written without a null check. The optional
                    // reason lists below are written only when non-null.
                    database.freeReasonDao().insertAll(response.freeReasonList)
                    database.cancelReasonDao().insertAll(response.cancelReasonList)
                    if (response.resettleReasonList != null) {
                        database.resettleReasonDao().insertAll(response.resettleReasonList)
                    }
                    if (response.treatReasons != null) {
                        database.treatReasonDao().insertAll(response.treatReasons)
                    }
                    // People-count, discount and reverse-check reasons all go into reasonDao, so
                    // each list is tagged with its type before its insertAll. Tagging first is
                    // what makes the stored rows carry the type; for example, every discount
                    // reason is saved with REASON_TYPE_DISCOUNT.
                    response.peopleQtyReason?.forEach {
                        it.type = DbConstants.REASON_TYPE_UPDATE
                    }
                    if (response.peopleQtyReason != null)
                        database.reasonDao().insertAll(response.peopleQtyReason!!)
                    response.discReason?.forEach {
                        it.type = DbConstants.REASON_TYPE_DISCOUNT
                    }
                    if (response.discReason != null)
                        database.reasonDao().insertAll(response.discReason!!)
                    response.backCheckBillReason?.forEach {
                        it.type = DbConstants.REASON_TYPE_REVERSE
                    }
                    if (response.backCheckBillReason != null)
                        database.reasonDao().insertAll(response.backCheckBillReason!!)
                    if (response.skipReasons != null) {
                        database.skipReasonDao().insertAll(response.skipReasons!!)
                    }
                    if (response.checkReasons != null) {
                        database.chequeTypeDao().insertAll(response.checkReasons!!)
                    }
                    if (response.selloutReasonList != null) {
                        database.selloutReasonDao().insertAll(response.selloutReasonList)
                    }

                }
                is DbUnitResponse -> database.unitDao().insertAll(response.unitList)
                is DbDinnerTypeResponse -> database.dinnerTypeDao().insertAll(response.dinnerTypeList)
                is DbDutyResponse -> database.dutyDao().insertAll(response.dutyList)
                is DbItemMoreEatResponse -> database.itemMoreEatDao().insertAll(response.itemMoreEat)
                is DbMethodGroupResponse -> {
                    // One method-group response fills three tables: the groups, their item links
                    // and their method links.
                    database.methodGroupDao().insertAll(response.methodGroupList)
                    database.methodGroupItemDao().insertAll(response.itemList)
                    database.methodGroupMethodDao().insertAll(response.methodList)
                }
                is MngListResponse -> {
                    // One management response fills four tables. The shift list is converted with
                    // toMutableList before the insert.
                    database.mngDao().insertAll(response.pointMngList)
                    database.mngPointDao().insertAll(response.pointMngDetailList)
                    database.mngShiftDao().insertAll(response.pointMngShiftList.toMutableList())
                    database.mngLimitDao().insertAll(response.pmSmallClassLimitList)
                }
                is DbDailybuffetlistResponse -> {
                    // The three promotion lists are written unconditionally. Cooking items are
                    // skipped when null or empty.
                    database.bmPromoteDetailDao().insertAll(response.bmPromoteDetailList)
                    database.bmPromoteEaterPriceDTODao().insertAll(response.bmPromoteEaterPriceDTOList)
                    database.promoteDTODao().insertAll(response.promoteDTOList)
                    if (!response.cookingItems.isNullOrEmpty()) {
                        database.cookingItemDao().insertAll(response.cookingItems!!)
                    }
                }
                is DbItemPkgageResponse -> {
                    // One package response fills the item-package, package-group and package-label
                    // tables in that order.
                    database.itemPackageDao().insertAll(response.itemPackage)
                    database.packageGroupDao().insertAll(response.packageGroup)
                    database.packageLabelDao().insertAll(response.packageLabel)
                }
                is DbClassMethodResponse -> database.itemClazzDao().insertAllClassMethods(response.archClassMt)
                is DbItemPartAssociatedClassResponse -> database.itempartAssociatedClassDao().insertAll(response.associatedDTOList)
                is DbItemAndGroupResponse -> database.itemGroupDao().insertAll(response.relationList)
                is DbMethodGroupForMenuResponse -> {
                    // Menu methods are written first, then the links between items and method
                    // groups.
                    database.menuItemMethodDao().insertAll(response.methodList)
                    database.menuItemMethodGroupDao().insertAll(response.itemAndMethodGroupList)
                }
                is DbItemBoxResponse -> database.itemBoxDao().insertAll(response.itemBox)
            }
        }
    }
}
