/*
 * Loads the sizes of one item for a seat's point group and exposes them, the index of the current
 * size and its price to ModifyMultiSizeDialog.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.MultiSizeBean
import cn.com.pelribex.cy7.model.db.tables.DbItemBean
import cn.com.pelribex.cy7.utils.NumberFormatUtils

class ModifyMultiSizeViewModel(
        application: Application,
        private val itemId: Long,
        private val sizeId: Long
) : BaseViewModel(application) {
    val sizeList = MutableLiveData<List<MultiSizeBean>>()
    @JvmField
    val priceText = ObservableField<String>()
    val selectedPosition = MutableLiveData<Int>()
    private var dbItem: DbItemBean? = null

    /**
     * The item row must exist whenever any size is returned, because its min and max add
     * quantities are copied onto every size; if no size id equals sizeId, selectedPosition and
     * priceText stay unset.
     */
    fun loadSizes(pointId: Long?) {
        val pointGroupId = database.seatDao().getPointGroupIdById(pointId)

        val sizes = database.itemSizeDao().getSizeInfoById(itemId, 0, pointGroupId)
        sizeList.postValue(sizes)

        dbItem = database.itemDao().getItemById(itemId)
        val length = sizes.size
        for (i in 0 until length) {
            val multiSizeBean = sizes[i]
            multiSizeBean.minAddQty = dbItem!!.minAddQty
            multiSizeBean.maxAddQty = dbItem!!.maxAddQty
            if (multiSizeBean.id == sizeId) {
                priceText.set("￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(multiSizeBean.stdPrice))
                selectedPosition.postValue(i)
            }
        }
    }
}
