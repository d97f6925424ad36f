/*
 * Holds the reason chosen for giving away an order. It starts from the configured default reason,
 * lets the user pick another, and builds the selectable list from the free-reason table, with -1
 * as the selected id when there is no reason.
 */
package cn.com.pelribex.cy7.activity.orderoper.refund

import android.app.Application
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.model.db.tables.DbFreeReason
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.formatReasonText
import cn.com.pelribex.cy7.views.reason.ReasonItem

open class BaseGiftViewModel(application: Application) : BaseViewModel(application) {

    val reasonNameField = ObservableField<String>()
    val reasonList = MediatorLiveData<List<ReasonItem<DbFreeReason>>>()
    var selectedReasonId: Long? = -1

    val finishEvent: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    var reasonText: String? = null
        private set

    /**
     * If the configured default id has no row in the table, the id falls back to -1 and the name
     * field stays empty.
     */
    init {
        selectedReasonId = ConfigStore.getDefaultPresentReasonId()
        val reason = database.freeReasonDao().queryFreeReasonById(selectedReasonId ?: -1)
        if (reason != null) {
            reasonNameField.set(reason.name)
        } else {
            selectedReasonId = -1
        }
    }

    fun selectReason(item: ReasonItem<DbFreeReason>?, text: String?) {
        // A null item, or an item without data, resets the id to -1 but still keeps the typed
        // text.
        selectedReasonId = item?.data?.id ?: -1
        reasonText = text
        reasonNameField.set(item.formatReasonText(text))
    }

    fun loadReasons() {
        // Each emission of the reason query rebuilds the whole list and marks entries whose id
        // equals the current selectedReasonId as checked.
        reasonList.addSource(
            database.freeReasonDao().queryAllReason()
        ) { list ->
            if (list != null) {
                val result = mutableListOf<ReasonItem<DbFreeReason>>()
                list.forEach {
                    val reasonItem = ReasonItem(it, it.name)
                    it.id.let {
                        if (it == selectedReasonId) {
                            reasonItem.isChecked = true
                        }
                    }
                    result.add(reasonItem)
                }
                reasonList.postValue(result)
            }
        }
    }
}
