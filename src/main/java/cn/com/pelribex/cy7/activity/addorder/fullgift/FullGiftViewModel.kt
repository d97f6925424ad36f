/*
 * Holds the state of a spend-threshold gift picker: the list of plans, the current plan, and that
 * plan's gift items split into an available list and a selected list, each published through
 * LiveData. Construction restores an earlier choice: restoreSelection picks a plan through
 * selectFullGift, then moves the saved gifts from available to selected. selectGift, unselectGift,
 * selectAllItems and resetGifts move items between the two lists and repost both. getSelectedGifts
 * checks the total quantity before returning a copy. Rule problems are reported as text through
 * messageLiveData, not thrown.
 */
package cn.com.pelribex.cy7.activity.addorder.fullgift

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.bean.FullGiftBean
import cn.com.pelribex.cy7.http.bean.FullGiftDisplanBean
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.formatTrimmedDecimal
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FullGiftViewModel(application: Application, fullGiftDisplanBeans: List<FullGiftDisplanBean>?, fullGiftBeans: List<FullGiftBean>?, fullGiftId:Long) : BaseViewModel(application) {


    private var displanBeans = fullGiftDisplanBeans
    private val availableLiveData = MutableLiveData<List<FullGiftBean>>()
    private val selectedLiveData = MutableLiveData<List<FullGiftBean>>()
    /**
     * A new list is built each time selectFullGift runs, and it is then posted again.
     */
    private var availableGifts = mutableListOf<FullGiftBean>()
    private val selectedGifts = mutableListOf<FullGiftBean>()
    private val giftName = ObservableField<String>()
    private val ruleText = ObservableField<String>()
    /**
     * Assigned only in selectFullGift; restoreSelection checks isInitialized to tell whether a
     * saved plan id matched.
     */
    private lateinit var selectedFullGift: FullGiftDisplanBean
    private var selectedPosition: Int = 0

    private var initialGifts = fullGiftBeans
    /**
     * A value of 0 means no plan was chosen before.
     */
    private var fullGiftId= fullGiftId


    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    init {
        restoreSelection(fullGiftBeans)
    }

    fun getDisplanBeans(): List<FullGiftDisplanBean>? {
        return displanBeans
    }

    fun getAvailableLiveData(): MutableLiveData<List<FullGiftBean>> {
        return availableLiveData
    }

    fun getSelectedLiveData(): MutableLiveData<List<FullGiftBean>> {
        return selectedLiveData
    }

    fun getGiftName(): ObservableField<String> {
        return giftName
    }

    fun getRuleText(): ObservableField<String> {
        return ruleText
    }

    fun getFullGift(): FullGiftDisplanBean {
        return selectedFullGift
    }

    private fun restoreSelection(fullGiftBeans: List<FullGiftBean>?) {
        if (fullGiftId == 0L) {
            selectFullGift(0)
            return
        }
        // fullGiftBeans and displanBeans must be non-null whenever fullGiftId is nonzero, or the
        // !! throws.
        if (fullGiftBeans!!.size > 0) {
            // 先选中优惠列表
            displanBeans!!.forEachIndexed { index, fullGiftDisplanBean ->
                if (fullGiftDisplanBean.fullGiftId == fullGiftId) {
                    selectFullGift(index)
                    // 选中已选赠品
                    selectedGifts.addAll(fullGiftBeans)
                    selectedLiveData.postValue(selectedGifts)


                    selectedGifts.forEach { fullGiftBean ->
                        availableGifts.apply { if (contains(fullGiftBean)) remove(fullGiftBean) }
                    }
                    availableLiveData.postValue(availableGifts)

                }
            }
            if (!::selectedFullGift.isInitialized) selectFullGift(0)
        } else {
            selectFullGift(0)
        }
    }


    /**
     * Makes the plan at index current, so index must be within displanBeans. It updates the
     * position, name and rule text, rebuilds the available list from the plan's items, and
     * preselects items flagged isDefault.
     */
    fun selectFullGift(index: Int) {
        selectedPosition = index
        selectedFullGift = displanBeans!![index]
        giftName.set(selectedFullGift.fullGiftName)

        // fullGiftMode 0 states the threshold as a money amount (元), and any other mode as a
        // portion count (份). fullGiftRule 0 allows one kind of item, and any other value allows a
        // combination.
        if (selectedFullGift.fullGiftMode == 0) {
            if (selectedFullGift.fullGiftRule == 0) {
                ruleText.set("活动品项消费满【${formatNumberTwoDecimals(selectedFullGift.conditionPrice)}】元，允许赠送【${formatTrimmedDecimal(selectedFullGift.fullGiftQty)}】份以下一种品项")
            } else {
                ruleText.set("活动品项消费满【${formatNumberTwoDecimals(selectedFullGift.conditionPrice)}】元，允许赠送【${formatTrimmedDecimal(selectedFullGift.fullGiftQty)}】份以下品项组合")
            }
        } else {
            if (selectedFullGift.fullGiftRule == 0) {
                ruleText.set("活动品项消费满【${formatNumberTwoDecimals(selectedFullGift.conditionPrice)}】份，允许赠送【${formatTrimmedDecimal(selectedFullGift.fullGiftQty)}】份以下一种品项")
            } else {
                ruleText.set("活动品项消费满【${formatNumberTwoDecimals(selectedFullGift.conditionPrice)}】份，允许赠送【${formatTrimmedDecimal(selectedFullGift.fullGiftQty)}】份以下品项组合")
            }
        }

        // Round-tripping through Gson yields fresh objects, so the qty changes and removals below
        // leave the plan's own fullGiftItem list unchanged.
        val json = Gson().toJson(selectedFullGift.fullGiftItem)
        availableGifts = Gson().fromJson(json, object : TypeToken<List<FullGiftBean>>() {}.type)
        selectedGifts.clear()
        if (initialGifts!!.size > 0) {
            // This is the saved plan, so defaults are not preselected, which leaves
            // restoreSelection to add the saved gifts itself.
            if (fullGiftId==selectedFullGift.fullGiftId){
                availableLiveData.postValue(availableGifts)
                selectedLiveData.postValue(selectedGifts)
            }else {
                if (initialGifts!!.size<=0){
                    availableLiveData.postValue(availableGifts)
                    selectedLiveData.postValue(selectedGifts)
                }else
                {
                    // Each default item is preselected with the plan's full gift quantity and then
                    // removed from the available list by equality.
                    availableGifts.forEach {
                        //主动点菜赠品来了
                        if (it.isDefault) {
                            it.qty = selectedFullGift.fullGiftQty.toDouble()
                            selectedGifts.add(it)
                        }
                    }
                    selectedGifts.forEach {
                        availableGifts.apply {
                            if (this.contains(it)) {
                                this.remove(it)
                            }
                        }
                    }
                    availableLiveData.postValue(availableGifts)
                    selectedLiveData.postValue(selectedGifts)

                }
            }


        } else {
            // With no saved gifts, defaults are preselected the same way on every plan change.
            availableGifts.forEach {
                if (it.isDefault) {
                    it.qty = selectedFullGift.fullGiftQty.toDouble()
                    selectedGifts.add(it)
                }
            }
            selectedGifts.forEach {
                availableGifts.apply {
                    if (this.contains(it)) {
                        this.remove(it)
                    }
                }
            }
            availableLiveData.postValue(availableGifts)
            selectedLiveData.postValue(selectedGifts)

        }

    }

    /**
     * Under rule 0 a second item is refused with a message. The first selected item takes the
     * plan's full quantity and later ones take 1. For example, fullGiftQty 3 gives 3.0, then 1.0.
     */
    fun selectGift(item: FullGiftBean) {
        if (selectedFullGift.fullGiftRule == 0) {//单品赠品规则
            if (selectedGifts.size == 1) {
                messageLiveData.postValue("该方案仅可选择单品")
                return
            }
        }
        if (selectedGifts.size <= 0) {
            item.qty = selectedFullGift.fullGiftQty.toDouble()
        } else {
            item.qty = 1.0
        }

        selectedGifts.add(item)
        selectedLiveData.postValue(selectedGifts)
        availableGifts.remove(item)
        availableLiveData.postValue(availableGifts)
    }

    /**
     * Selects every item of the plan at once. It proceeds only for rule 1, or for rule 0 when
     * exactly one item is available and none is selected. Any other case returns, posting a hint
     * only if nothing is selected yet.
     */
    fun selectAllItems() {
        if (selectedFullGift.fullGiftRule == 0 && availableGifts.size == 1 && selectedGifts.size == 0) {//定量
        } else if (selectedFullGift.fullGiftRule == 1) {//不定量

        } else {//定量单品
            if (selectedGifts.size == 0) {
                messageLiveData.postValue("满赠类型为单品,请选择一个品项")
            }
            return
        }
        selectedGifts.clear();
        // These are the plan's own objects, not the Gson copies; their qty is set as in selectGift.
        selectedFullGift.fullGiftItem.forEachIndexed { i, gift ->
            gift.qty = if (i == 0) selectedFullGift.fullGiftQty.toDouble() else 1.0
        }
        selectedGifts.addAll(selectedFullGift.fullGiftItem)
        selectedLiveData.postValue(selectedGifts)
        availableGifts.clear()
        availableLiveData.postValue(availableGifts)
    }

    /**
     * Puts the item back at the end of the available list; its qty keeps the value it had.
     */
    fun unselectGift(item: FullGiftBean) {
        selectedGifts.remove(item)
        selectedLiveData.postValue(selectedGifts)
        availableGifts.add(item)
        availableLiveData.postValue(availableGifts)
    }


    /**
     * Refills the available list with the plan's own item objects rather than Gson copies, so qty
     * values set on them earlier are kept.
     */
    fun resetGifts() {
        availableGifts.clear()
        availableGifts.addAll(selectedFullGift.fullGiftItem)
        availableLiveData.postValue(availableGifts)
        selectedGifts.clear()
        selectedLiveData.postValue(selectedGifts)
    }

    /**
     * Returns null after posting a message when the selection is empty or its quantities do not
     * add up to fullGiftQty. For example, with quantity 3, a single gift at 3.0 passes, while 3.0
     * plus 1.0 gives 4.0 and fails.
     */
    fun getSelectedGifts(): ArrayList<FullGiftBean>? {
        if (selectedGifts.size == 0) {
            messageLiveData.postValue("请添加已选品项")
            return null
        }

        var totalQty = 0.0
        for (gift in selectedGifts) {
            totalQty += gift.qty
        }

        // The sum is compared with plain double equality.
        if (totalQty == selectedFullGift.fullGiftQty.toDouble()) {
            val arrayList: ArrayList<FullGiftBean> = ArrayList()
            arrayList.addAll(selectedGifts)
            return arrayList
        }

        messageLiveData.postValue("赠送数量应该为${formatTrimmedDecimal(selectedFullGift.fullGiftQty)}")
        return null
    }


}
