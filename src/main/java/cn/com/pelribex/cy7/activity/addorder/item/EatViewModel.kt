/*
 * Loads an item's extra items from the local database and returns the ones the user has selected.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.RightItemBean

class EatViewModel(application: Application) : BaseViewModelKt(application) {

    var items = MutableLiveData<List<RightItemBean>>()
        private set

    fun loadItems(itemId: Long) {
        val list = database.itemDao().getItemsByItemId(itemId)
        // postValue delivers the list to items.value later, so a call to getSelectedItems made
        // straight afterwards can still see the previous list.
        items.postValue(list)
    }

    fun getSelectedItems(): List<RightItemBean> {
        return items.value?.mapNotNull {
            if (it.isSelected) {

                //选中并支持辅助单位
                if (it.isSupportAuxiliaryUnit) {
                    // This changes the bean held in items itself, so it also stays changed in the
                    // displayed list.
                    it.auxiliaryUnitQty = 1.0
                }
                it
            } else null
        } ?: listOf()
    }
}
