/*
 * Loads the materials for one item and size, and locks stock for the user's selection.
 * loadMaterials sends the request, and MaterialSubscriber posts the previous selection plus the
 * response list into materials. selectedMaterials and lockMaterials are computed from that
 * LiveData value on every read. lockStock sends one action for the item carrying lockMaterials and
 * returns the bill number on success.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.MultiParameter
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.ActionBean
import cn.com.pelribex.cy7.http.bean.GainmMterialRequest
import cn.com.pelribex.cy7.http.bean.GainmMterialResponse
import cn.com.pelribex.cy7.http.bean.LockOrUnlockStockRequest
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.response.MaterialBean
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.toApiException
import io.reactivex.disposables.CompositeDisposable

class WeightViewModel(application: Application) : BaseViewModelKt(application) {
    /**
     * Set only by MaterialSubscriber, always to selectedMaterialList itself.
     */
    val materials = MutableLiveData<List<MaterialBean>>()
    // Previously selected materials followed by the loaded ones
    val selectedMaterialList = ArrayList<MaterialBean>()
    val selectedMaterials: List<MaterialBean>
        get() {
            // Returns an empty list before the first load.
            return materials.value?.filter { it.isSelected } ?: emptyList()
        }
    // Selected materials grouped by material id; each group's first item carries the group size as lock number
    val lockMaterials: List<MaterialBean>
        get() {
            return materials.value?.let { list ->
                list.filter { it.isSelected }
                        .groupBy { it.materialId }
                        .values
                        .map {
                            // Example: selected ids A, A, B give two beans: the first A with
                            // lockNumber 2.0 and B with 1.0. The beans in materials are modified
                            // in place.
                            it[0].apply { lockNumber = it.size.toDouble() }
                        }
            } ?: emptyList()
        }

    fun loadMaterials(parameter: MultiParameter) {
        val param = BaseRequestParam<GainmMterialRequest>()
        param.params = GainmMterialRequest(parameter.id, parameter.itemSizeId)
        apiService.gainMaterial(param)
                .compose(RxTransformers().getDataTransformer<GainmMterialResponse>())
                .subscribe(MaterialSubscriber(disposables, loadingState, (this), parameter))
    }


    class MaterialSubscriber(state: CompositeDisposable, loading: MutableLiveData<Boolean>,
                             private val model: WeightViewModel, private val parameter: MultiParameter) : ToastLoadingObserver<GainmMterialResponse>(state, loading) {
        /**
         * Clearing first keeps repeated loads from piling up. For example, 2 earlier picks and 3
         * loaded items yield 5 entries.
         */
        override fun onNext(queryOpenLoadItemsResponse: GainmMterialResponse) {
            super.onNext(queryOpenLoadItemsResponse)
            model.selectedMaterialList.clear()
            if (!parameter.selectedMaterialList.isNullOrEmpty()) {
                model.selectedMaterialList.addAll(parameter.selectedMaterialList!!)
            }
            model.selectedMaterialList.addAll(queryOpenLoadItemsResponse.materialList)
            // The same ArrayList instance is posted each time, so observers get a list this
            // subscriber later clears and refills.
            model.materials.postValue(model.selectedMaterialList)
        }
    }


    suspend fun lockStock(parameter: MultiParameter): String {
        val param = BaseRequestParam<LockOrUnlockStockRequest>()
        val item = ActionBean().apply {
            itemId = parameter.id
            // Falls back from item to shopCardItem, then to an empty name.
            itemName = parameter.item?.name ?: parameter.shopCardItem?.name ?: ""
            sizeId = parameter.itemSizeId
            lockNum = 1.0
            actionType = 1
            // Read at call time, so it reflects the selection as it is now.
            materialList = lockMaterials
        }
        return ordererReceiveApi.lockOrUnlockStock(param.apply { params = LockOrUnlockStockRequest(listOf(item)) })
                .run {
                    // Only result 1 counts as success. A missing billNo becomes an empty string,
                    // and any other result is thrown as an API exception.
                    if (result == 1) {
                        data.billNo ?: ""
                    } else {
                        throw this.toApiException()
                    }
                }
    }

}
