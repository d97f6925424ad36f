/*
 * Splits the shopping cart's lines into a gifted group and a normal group, publishes each as a
 * flat list through LiveData, and turns the quantities the user marks for gifting into changed or
 * new cart lines. The init block fills both lists from the cart snapshot taken when the view model
 * is built. Screens then set tempPresentItemQty on the listed beans, either directly or through
 * the set...TempQty methods, call validateSelection, and finally call splitPresentItems to apply
 * the marks. The lists hold the same bean objects read from shopList, so every change to
 * tempPresentItemQty, qty or isPresentItem is made on those beans.
 */
package cn.com.pelribex.cy7.activity.addorder.gift

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart
import cn.com.pelribex.cy7.activity.orderoper.refund.BaseGiftViewModel
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import com.google.gson.Gson

class AddOrderGiftViewModelKt(application: Application) :
    BaseGiftViewModel(application) {

    /**
     * Read once at construction: key true holds gifted lines and key false the rest; a key is
     * absent when no line has that value, which the refresh methods handle with ?..
     */
    private val itemsByPresence = ShoppingCart.getInstance().shopList.groupBy { it.isPresentItem }

    private val itemsLiveData: MutableLiveData<List<ShopCardBean>> by lazy {
        MutableLiveData<List<ShopCardBean>>()
    }

    private val presentItemsLiveData: MutableLiveData<List<ShopCardBean>> by lazy {
        MutableLiveData<List<ShopCardBean>>()
    }

    val presentItems: MutableLiveData<List<ShopCardBean>>
        get() = presentItemsLiveData

    /**
     * Both lists stay null until the list posted from init is delivered on the main thread, and
     * until then the set...TempQty methods do nothing.
     */
    val items: MutableLiveData<List<ShopCardBean>>
        get() = itemsLiveData

    init {
        refreshPresentItems()
        refreshNormalItems()
    }

    /**
     * Flattens the non-gifted lines: each parent is followed by its details and then its
     * splelleds, so a line with 2 details and 1 splelled yields 4 rows in that order.
     */
    private fun refreshNormalItems() {
        val itemsList = ArrayList<ShopCardBean>()
        itemsByPresence[false]?.forEach { item ->
            itemsList.add(item) // 添加父项
            item.details?.let { details ->
                if (details.isNotEmpty()) {
                    itemsList.addAll(details) // 添加子项，如果存在
                }
            }
            item.splelleds?.let { splelleds ->
                if (splelleds.isNotEmpty()) {
                    itemsList.addAll(splelleds) // 添加 splelleds 中的项，如果存在
                }
            }
        }
        items.postValue(itemsList)

    }

    /**
     * Same flattening as refreshNormalItems, applied to the gifted group.
     */
    private fun refreshPresentItems() {
        val itemsList = ArrayList<ShopCardBean>()
        itemsByPresence[true]?.forEach { item ->
            itemsList.add(item) // 添加父项
            item.details?.let { details ->
                if (details.isNotEmpty()) {
                    itemsList.addAll(details) // 添加子项，如果存在
                }
            }
            item.splelleds?.let { splelleds ->
                if (splelleds.isNotEmpty()) {
                    itemsList.addAll(splelleds) // 添加 splelleds 中的项，如果存在
                }
            }
        }
        presentItems.postValue(itemsList)
    }

    /**
     * Stops with a tip unless at least one item has a nonzero tempPresentItemQty, and asks for a
     * reason when a non-gifted line is being made a gift; a selectedReasonId of -1 means none was
     * chosen, and on success finishEvent receives false.
     */
    fun validateSelection(selectedItems: List<ShopCardBean>) {
        // 检查是否有选中项，通过检查 tempPresentItemQty 不为 0
        val hasSelectedPresentItem =
            selectedItems.firstOrNull { it.tempPresentItemQty != 0.0 } != null
        // 检查非赠送项中是否有选择赠送的项，通过检查 tempPresentItemQty 不为 0
        val hasNonPresentSelected =
            selectedItems.firstOrNull { !it.isPresentItem && it.tempPresentItemQty != 0.0 } != null

        when {
            !hasSelectedPresentItem -> showTip.postValue("没有选择品项")
            hasNonPresentSelected && selectedReasonId == -1L -> showTip.postValue("请选择赠单原因")
            else -> finishEvent.postValue(false)
        }
    }

    /**
     * With isPresentItem false nothing is changed except that every item's tempPresentItemQty is
     * cleared. A line whose whole qty is marked flips isPresentItem in place and is not returned;
     * a partly marked line is split, and only the split-off copies are returned.
     */
    fun splitPresentItems(
        isPresentItem: Boolean,
        data: List<ShopCardBean>?
    ): ArrayList<ShopCardBean> {
        val result = ArrayList<ShopCardBean>()
        data?.forEach { item ->
            if (isPresentItem && item.tempPresentItemQty != 0.0) {
                // 判断是否需要拆分
                if (item.qty == item.tempPresentItemQty) {
                    // 数量相同 不需要拆分 直接赋值isPresentItem为相反值
                    item.isPresentItem = !item.isPresentItem
                    // Only a line that becomes a gift takes the chosen reason, and only if one was
                    // picked.
                    if (item.isPresentItem) {
                        if (selectedReasonId != -1L) {
                            item.reasonId = selectedReasonId ?: -1L
                            item.reasonName = reasonNameField.get()
                            item.reasonDesc = reasonText
                        }
                    } else {
                        // 赠送原因 -1 说明不赠送
                        item.reasonId = -1L
                    }
                } else {
                    // Example: qty 3 with 1 marked leaves this line at qty 2 and creates a copy
                    // with qty 1 and the opposite gift flag.
                    item.qty = BigDecimalUtils.subtract(item.qty, item.tempPresentItemQty)
                    // 需要拆分 isPresentItem为相反值的 item
                    val gson = Gson()
                    // Round-tripping through Gson builds a new object, so changing the copy's
                    // fields below leaves the original line untouched.
                    val jsonString = gson.toJson(item)
                    val mutableItem = gson.fromJson(jsonString, ShopCardBean::class.java)

                    mutableItem.qty = item.tempPresentItemQty
                    mutableItem.isPresentItem = !item.isPresentItem
                    // The copy starts as a plain line with no splelleds and no pending marked
                    // quantity.
                    mutableItem.splellType = 0
                    mutableItem.type = 0
                    mutableItem.splelleds = null
                    mutableItem.tempPresentItemQty = 0.0
                    mutableItem.type = item.type
                    // A copy of a line with moreEatType 2 loses that type and its mergeItemIndex,
                    // and its type becomes 0.
                    if (item.moreEatType == 2) {
                        mutableItem.moreEatType = 0
                        mutableItem.mergeItemIndex = null
                        mutableItem.type = 0
                    }
                    if (mutableItem.isPresentItem) {
                        if (selectedReasonId != -1L) {
                            mutableItem.reasonId = selectedReasonId ?: -1L
                            mutableItem.reasonName = reasonNameField.get()
                            mutableItem.reasonDesc = reasonText
                        }
                    } else {
                        // 赠送原因 -1 说明不赠送
                        mutableItem.reasonId = -1L
                    }
                    // 加入到 result 列表
                    result.add(mutableItem)

                }
            }
            // 将当前 item 重置
            item.tempPresentItemQty = 0.0
        }
        return result
    }

    /**
     * 设置非赠送的item  自定义qty的数值
     * isChecked true 设置为上限  !isChecked 设置为 0 = false
     */
    fun setNormalItemsTempQty(isChecked: Boolean) {
        // Type 2 rows are skipped; checked marks each row's full qty, and unchecked clears the
        // mark.
        items.value?.filter { it.type != 2 }?.forEach { item ->
            if (isChecked) {
                item.tempPresentItemQty = item.qty
            } else {
                item.tempPresentItemQty = 0.0
            }
        }
    }

    /**
     * 设置赠送的item 自定义qty的数量
     * isChecked true 设置为上限  !isChecked 设置为 0 = false
     */
    fun setPresentItemsTempQty(isChecked: Boolean) {
        presentItems.value?.filter { it.type != 2 }?.forEach { item ->
            if (item.fullGiftId == 0L) {
                if (isChecked) {
                    item.tempPresentItemQty = item.qty
                } else {
                    item.tempPresentItemQty = 0.0
                }
            } else {
                item.tempPresentItemQty = 0.0
                showTip.value = "满赠品项无法取消赠送"
            }


        }
    }


}
