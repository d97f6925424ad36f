/*
 * ViewModel for a weighing dialog. It fills its name, price and unit fields from the database
 * item, or from the cart item if no database row exists. When advance quantity is shown it fetches
 * materials and merges them after the cart's own materials. Selected materials are summed into the
 * main and auxiliary fields. submitLockStock sends selected and remaining cart materials and
 * stores the returned bill number, which buildReturnParameter later reads. initData must run
 * first, and calculateWeights needs the material list to have arrived.
 */
package cn.com.pelribex.cy7.activity.addorder.dialog

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField

import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.ActionBean
import cn.com.pelribex.cy7.http.bean.GainmMterialRequest
import cn.com.pelribex.cy7.http.bean.GainmMterialResponse
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockRequest
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockResponse
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.MaterialBean
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.model.db.tables.DbItemBean
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * ModifyAdvanceWeightViewModel
 * 称重弹窗的ViewModel
 */


class ModifyAdvanceWeightViewModel(
    application: Application,
    parameter: MultiParameter,
) : BaseViewModel(application) {
    /**
     * Dialog input; its flags decide what is shown, fetched and returned.
     */
    private val multiParam: MultiParameter = parameter
    /**
     * Null when the database has no row for multiParam.id, which makes the display fall back to
     * shopCardItem.
     */
    private var currentItem: DbItemBean? = null

    val nameField = ObservableField<String>()
    val priceField = ObservableField<String>()
    val unitField = ObservableField<String>()
    val showAdvanceNum = ObservableField<Boolean>()
    val showAuxiliary = ObservableField<Boolean>()

    val mainWeight: ObservableField<String> = ObservableField()
    val auxiliaryWeight = ObservableField<String>()    //辅数量
    val auxiliaryUnit = ObservableField<String>()

    /**
     * Cart materials come first, then the fetched ones; the isSelected flags here drive weights,
     * locking and the returned list.
     */
    val materialDatas = MutableLiveData<List<MaterialBean>>()    //材料列表
    /**
     * Set only after a lock request succeeds, so buildReturnParameter can return null here before
     * that.
     */
    val billNo: MutableLiveData<String> = MutableLiveData()    //锁库成功后返回的单据编号

    /**
     * initShowFlags must run before requestMaterials, which checks showAdvanceNum.
     */
    fun initData() {
        initShowFlags()
        initDisplayFields()
        requestMaterials()
    }

    fun initShowFlags() {
        showAdvanceNum.set(multiParam.isShowAdvanceNum)
        showAuxiliary.set(multiParam.isShowAdvanceAuxiliary)
    }

    private fun initDisplayFields() {
        unitField.set(multiParam.unitName)
        auxiliaryUnit.set(multiParam.auxiliaryUnitName)

        currentItem = database.itemDao().getItemById(multiParam.id)

        if (currentItem != null) {
            nameField.set(currentItem!!.name)
            // Price text is the fullwidth yen sign, the trimmed two-decimal price, a slash and the
            // item's unit.
            priceField.set("\uFFE5${NumberFormatUtils.formatTwoDecimalsTrimmed(currentItem!!.stdPrice)}/${currentItem!!.unitName}")
        } else if (multiParam.shopCardItem != null) {
            nameField.set(multiParam.shopCardItem!!.name)
            priceField.set("\uFFE5${NumberFormatUtils.formatTwoDecimalsTrimmed(multiParam.shopCardItem!!.price)}/${multiParam.shopCardItem!!.unitName}")
        }
    }

    private fun requestMaterials() {
        // A false or unset flag skips the request, so materialDatas keeps no value.
        if (showAdvanceNum.get() == true) {
            val param: BaseRequestParam<GainmMterialRequest> = BaseRequestParam()
            param.params = GainmMterialRequest(multiParam.id, multiParam.itemSizeId)
            apiService.gainMaterial(param).compose(RxTransformers().getDataTransformer<GainmMterialResponse>())
                .subscribe(object : ToastLoadingObserver<Any>(disposables, loadingState) {
                    override fun onNext(t: Any) {
                        // The cast throws if the transformed stream emits another type.
                        onMaterialResponse(t as GainmMterialResponse)
                    }

                    fun onMaterialResponse(response: GainmMterialResponse) {
                        // The base observer handles the response first, then the list is rebuilt.
                        super.onNext(response)

                        updateMaterialList(response.materialList)
                    }
                })
        }
    }

    private fun updateMaterialList(materialList: List<MaterialBean>) {
        val result: MutableList<MaterialBean> = mutableListOf<MaterialBean>()

        if (multiParam.shopCardItem?.materialList != null) {
            val shopList = multiParam.shopCardItem!!.materialList
            if (shopList!!.isNotEmpty()) {
                // 字符串转集合
                val jsonString = Gson().toJson(shopList)
                val shopMaterials: List<MaterialBean> = Gson().fromJson(jsonString, object : TypeToken<List<MaterialBean>>() {}.type)
                result.addAll(shopMaterials)
            }
        }

        result.addAll(materialList)
        // postValue allows calls off the main thread, but value updates only after the post runs.
        materialDatas.postValue(result)
    }

    /**
     * Sums weight over selected beans and counts them. Two selected beans weighing 1.5 and 2.0
     * give a total of 3.5 and a count of 2.
     */
    fun calculateWeights() {
        // Throws if materialDatas has never received a value.
        val materials = materialDatas.value!!
        var averageWeight = 0.0
        var auxiliaryNum = 0
        for (bean in materials) {
            if (bean.isSelected) {
                averageWeight = averageWeight + bean.weight
                auxiliaryNum++
            }
        }
        // A total of exactly 0.0 shows a blank field, even if zero-weight beans are selected.
        if (averageWeight == 0.0) mainWeight.set("")
        else mainWeight.set(formatNumberTwoDecimals(averageWeight))

        if (auxiliaryNum == 0) auxiliaryWeight.set("")
        else auxiliaryWeight.set(formatNumberTwoDecimals(auxiliaryNum))
    }

    fun buildReturnParameter(): MultiReturnParameter {
        val returnParameter = MultiReturnParameter()
        // A null field becomes an empty string, so the blank check below filters it out.
        returnParameter.mainNum = "${mainWeight.get() ?: ""}"
        val auxiliary = "${auxiliaryWeight.get() ?: ""}"
        if (auxiliary.isNotBlank())
            returnParameter.auxiliaryNum = auxiliary

        // Materials and bill number are returned only for advance weighing with preset weighing
        // enabled in ConfigStore.
        if (multiParam.isAdvanceWeighing && ConfigStore.supportPresetWeighingEnabled()) {
            returnParameter.materialList = getSelectedMaterials()
            returnParameter.billNo = billNo.value
        }

        return returnParameter
    }

    /**
     * Builds one ActionBean with the selected materials. A second, with actionType 2, is added
     * only when cart materials are left unselected. Throws if shopCardItem is null.
     */
    fun submitLockStock() {
        val param = BaseRequestParam<LockOrUnlockStockRequest>()
        val actionBeans = mutableListOf<ActionBean>()

        val saleBean = ActionBean()
        saleBean.itemId = multiParam.id
        saleBean.itemName = multiParam.shopCardItem!!.name
        saleBean.sizeId = multiParam.itemSizeId
        saleBean.billNo = multiParam.shopCardItem!!.billNo
        // Both beans lock a quantity of 1.0 regardless of the weights entered.
        saleBean.lockNum = 1.0    // 穿件数量默认为1
        saleBean.materialList = getSelectedMaterials()
        actionBeans.add(saleBean)

        if (getRemainingMaterials().isNotEmpty()) {
            val bean = ActionBean()
            bean.itemId = multiParam.id
            bean.itemName = multiParam.shopCardItem!!.name
            bean.sizeId = multiParam.itemSizeId
            bean.billNo = multiParam.shopCardItem!!.billNo
            bean.lockNum = 1.0    // 穿件数量默认为1

            bean.actionType = 2
            // Recomputes the same list checked above.
            bean.materialList = getRemainingMaterials()
            actionBeans.add(bean)
        }

        param.params = LockOrUnlockStockRequest(actionBeans)
        apiService.lockOrUnlockStock(param).compose(RxTransformers().getDataTransformer<LockOrUnlockStockResponse>())
            .subscribe(object : ToastLoadingObserver<Any>(disposables, loadingState) {
                override fun onNext(t: Any) {
                    onLockResponse(t as LockOrUnlockStockResponse)
                }

                fun onLockResponse(response: LockOrUnlockStockResponse) {
                    super.onNext(response)
                    // Posted for buildReturnParameter to read when the dialog returns.
                    billNo.postValue(response.billNo)
                }
            })
    }

    /**
     * Returns an empty list when no materials have arrived.
     */
    fun getSelectedMaterials() : List<MaterialBean> {
        val materials = mutableListOf<MaterialBean>()
        val allMaterials = materialDatas.value
        if (!allMaterials.isNullOrEmpty()) {
            for (bean in allMaterials) {
                if (bean.isSelected) {
                    materials.add(bean)
                }
            }
        }
        return materials
    }

    /**
     * Starts from Gson copies of the cart's materials and drops each one equal to a selected bean
     * in materialDatas. For example, cart [A, B] with A selected leaves [B].
     */
    fun getRemainingMaterials(): List<MaterialBean> {
        // 购物车已有材料中当前未被选中的部分
        val materials = mutableListOf<MaterialBean>()

        if (multiParam.shopCardItem?.materialList != null) {
            val shopList = multiParam.shopCardItem!!.materialList
            if (shopList!!.isNotEmpty()) {
                // 字符串转集合
                val jsonString = Gson().toJson(shopList)
                val shopMaterials: List<MaterialBean> = Gson().fromJson(jsonString, object : TypeToken<List<MaterialBean>>() {}.type)
                materials.addAll(shopMaterials)

                val selectedList = materialDatas.value
                if (!selectedList.isNullOrEmpty()) {
                    for (bean in selectedList) {
                        // contains and remove rely on MaterialBean equality, because the copies
                        // are separate objects; remove drops only the first equal entry.
                        if (materials.contains(bean) && bean.isSelected) {
                            materials.remove(bean)
                        }
                    }
                }
            }
        }
        return materials
    }
}
