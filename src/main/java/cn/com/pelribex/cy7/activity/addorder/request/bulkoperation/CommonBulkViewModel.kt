/*
 * Builds the method classes for the bulk dish screen from the local database and filters methods
 * by keyword. On construction, every method class is loaded and given its methods. supportsFee
 * chooses the fee-bearing query when the item type and the server version allow it, otherwise the
 * query without fees. The filled list is posted once to methodClazzes.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.model.db.tables.DbMethodClazz
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2

/**
 * 批菜VM
 */
class CommonBulkViewModel(application: MyApplication, item: ShopCardBean) : BaseViewModel(application) {

    private val type = item.type
    private val itemId = item.id

    val methodClazzes = MutableLiveData<List<DbMethodClazz>>()

    init {
        database.methodClazzDao().all.let {
            for (clazz in it) {
                // The server version is read again for each class. For example, with version 1.1.9
                // and type 4 the fee query is used; with version 1.2.0 and type 1 it is not.
                val methods = if (supportsFee()) {
                    database.methodDao().getMethodByItemId(clazz.id)
                } else {
                    database.methodDao().getMethodByItemIdWithoutFee(clazz.id)
                }
                clazz.methodList = methods
            }
            // The list is posted only after every class has its methods, so observers never see a
            // partly filled list.
            methodClazzes.postValue(it)
        }
    }

    /**
     * 菜品类型支持做法费是否开启判断规则
     */
    private fun supportsFee(): Boolean {
        // Version strings are compared numerically, part by part. Below 1.2.0
        // only types 0, 4 and 5 carry fees; from 1.2.0 every type except 1 does.
        return (type == 0 || type == 4 || type == 5) && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") < 0 ||
                StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.0") >= 0 && type != 1
    }

    /**
     * A null or blank keyword returns the input unchanged (even null), and a null list gives null.
     * Otherwise a new list is returned with matching entries in their original order.
     */
    fun filterMethods(keyword: String?, methods: List<MakeMethod>?): List<MakeMethod>? {
        return if (keyword.isNullOrBlank()) {
            methods
        } else {
            if (methods == null) null else run {
                val result = arrayListOf<MakeMethod>()
                methods.forEach {
                    // The name match is case-sensitive, but the code and pinyin matches ignore
                    // case. For example, keyword "ab" misses the name "AB" but matches the code
                    // "XAB".
                    if (it.showName.contains(keyword!!) ||
                            it.code.lowercase().contains(keyword.lowercase()) ||
                            it.pinyin.lowercase().contains(keyword.lowercase())) {
                        result.add(it)
                    }
                }
                result
            }
        }
    }
}
