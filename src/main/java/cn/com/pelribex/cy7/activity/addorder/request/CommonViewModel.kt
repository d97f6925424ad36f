/*
 * Loads the cooking methods available to one shopping-card item as soon as the view model is
 * built, and exposes them through LiveData for the screen to observe. The init block picks one of
 * three paths from the server version, the shop-menu preference and the method-group config:
 * menu-item groups, plain method groups, or method classes plus item-level methods. Only the
 * LiveData of the chosen path is posted, so observers of the other paths receive nothing. All
 * database reads happen during construction, while searchMethods only filters an already-loaded
 * list in memory.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.model.db.tables.DbMethodClazz
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.ConfigStore

class CommonViewModel(application: MyApplication, private val shopCard: ShopCardBean) : BaseViewModel(application) {

    val methodClazzLiveData = MutableLiveData<List<DbMethodClazz>>()
    private val methodLiveData = MutableLiveData<List<MakeMethod>>()
    private val type = shopCard.type
    private val itemId = shopCard.id
    private val sizeId = shopCard.sizeId
    val itemMethodLiveData = MutableLiveData<List<MakeMethod>>()
    val methodGroupLiveData = MutableLiveData<List<DbMethodGroup>>()

    // 创建时即加载做法：按分组或按做法类别
    init {
        // Menu-item groups are used only from server version 1.4.4 with the shop-menu flag set and
        // at least one group stored for this item and size. Otherwise this branch falls back to
        // method classes, not to plain method groups.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && AppPrefs.isShopMenuFlg()) {
            if (ConfigStore.instance.methodGroupEnabled() && hasMenuItemMethodGroups()) {
                val groups = database.menuItemMethodGroupDao().getMenuItemMethodGroupById(itemId, sizeId)
                for (group in groups) {
                    // Each group's method list is filled before the post, so observers receive
                    // groups with their methods already attached.
                    group.methodList = database.menuItemMethodDao().getMethodByGroupId(group.groupId)
                }
                methodGroupLiveData.postValue(groups)
            } else {
                getMethodsByClazz()
            }
        } else if (ConfigStore.instance.methodGroupEnabled()) {
            val groups = database.methodGroupDao().getMethodGroupById(itemId, sizeId)
            for (group in groups) {
                if (isWithFee()) {
                    group.methodList = database.methodDao().getMethodByGroupId(group.groupId)
                } else {
                    group.methodList = database.methodDao().getMethodByGroupIdWithoutFee(group.groupId)
                }
            }
            methodGroupLiveData.postValue(groups)
        } else {
            getMethodsByClazz()
        }
    }

    private fun getMethodsByClazz() {
        // Each class gets the methods stored for this item, and isWithFee decides between the
        // with-fee and without-fee queries.
        var methodClazz = database.methodClazzDao().getAll()
        methodClazz = filterByItemClass(methodClazz)
        methodClazz.forEach {
            if (isWithFee())
                it.methodList = database.methodDao().getMethodByItemIdAndParentId(itemId, it.id)
            else
                it.methodList = database.methodDao().getMethodByItemIdAndParentIdWithoutFee(itemId, it.id)
        }
        methodClazzLiveData.postValue(methodClazz)
        // Item-level methods are posted to their own LiveData, so in this mode observers get two
        // separate updates.
        val itemMethods = if (isWithFee()) database.itemMethodDao().getMethodByItemId(itemId) else database.itemMethodDao().getMethodByItemIdWithoutFee(itemId)
        itemMethodLiveData.postValue(itemMethods)
    }

    /**
     * 过滤做法，是否过滤取决于配置
     */
    private fun filterByItemClass(methodClazz: List<DbMethodClazz>): List<DbMethodClazz> {
        var list = methodClazz
        // Filtering runs from server version 1.3.8 when methodFilterEnabled() returns false. The
        // local name reflects whether the filter runs, not the config value itself.
        val methodFilterEnabled = StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.8") >= 0 && !ConfigStore.instance.methodFilterEnabled()
        if (methodFilterEnabled) {
            val itemClass = database.itemClazzDao().getClazzById(shopCard.smallClassId)
            // Classes are narrowed to the ids linked to the item's small class only when that
            // class exists and has isArchClassMt set. Otherwise every class passes through
            // unchanged.
            if (itemClass != null && itemClass.isArchClassMt) {
                val clazzMethodsId = database.itemClazzDao().getClazzMethods(shopCard.smallClassId).map { it.imClassId }
                list = methodClazz.filter { clazzMethodsId.contains(it.id) }
            }
        }
        return list
    }

    private fun isWithFee(): Boolean {
        // Versions are compared part by part as numbers. The && binds
        // tighter than ||, so types 0, 4 and 5 count only before 1.2.0; from 1.2.0 on, every type
        // except 1 takes the with-fee queries.
        val version = AppPrefs.getServerVersion()
        return (type == 0 || type == 4 || type == 5) && StringUtils2.compareVersion(version, "1.2.0") < 0 || ((StringUtils2.compareVersion(version, "1.2.0") >= 0) && type != 1)
    }

    /**
     * A null or blank keyword returns the given list itself, and a null list returns null.
     * showName is matched case-sensitively, while code and pinyin are compared in lower case, so
     * the keyword "Ab" matches the code "xab1".
     */
    fun searchMethods(keyword: String?, methods: List<MakeMethod>?): List<MakeMethod>? {
        if (keyword.isNullOrBlank())
            return methods
        if (methods == null)
            return null
        val list = mutableListOf<MakeMethod>()
        methods.forEach {
            if (it.showName.contains(keyword) || it.code.lowercase().contains(keyword.lowercase()) || it.pinyin.lowercase().contains(keyword.lowercase())) {
                list.add(it)
            }
        }
        return list
    }

    fun hasMenuItemMethodGroups(): Boolean {
        // Looks groups up by item id and the selected size, matching the query used in group mode.
        val groups = database.menuItemMethodGroupDao().getMenuItemMethodGroupById(shopCard.id, sizeId)
        return groups.size > 0
    }
}
