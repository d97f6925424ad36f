/*
 * Holds a member's label edits: it loads the member's selected labels and the full label
 * catalogue, then tracks selections, deselections and newly created labels as pending additions
 * and removals against the loaded set. Each change updates the selected list, posts it and calls
 * rebuildGroups, which regroups the catalogue by type and refreshes the isSelected flags that
 * selectLabel checks. Further changes are blocked once ten are pending. bindLabels sends both
 * pending lists in one request.
 */
package cn.com.pelribex.cy7.activity.crm7

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.databinding.ObservableField

import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.base.MethodTitle
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.bean.AddMemberLabelRequest
import cn.com.pelribex.cy7.http.bean.BindLabelRequest
import cn.com.pelribex.cy7.http.bean.CrmLabelRequest
import cn.com.pelribex.cy7.http.bean.CrmLabelResponse
import cn.com.pelribex.cy7.http.bean.Label
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.utils.toRequestParam
import cn.com.pelribex.cy7.utils.createBaseRequestParam
import cn.com.pelribex.cy7.R

class EditLabelViewModel(application: Application, val memberId: Long) : BaseViewModelKt(application) {

    companion object {
        /**
         * Creates the ViewModel for one member id; the id is needed at construction because init
         * starts the load.
         */
        class EditLabelViewModelFactory(private var memberId: Long) : ViewModelProvider.Factory {
            @Suppress("unchecked_cast")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(EditLabelViewModel::class.java)) {
                    return EditLabelViewModel(MyApplication.getInstance(), memberId) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    private var currentLabel: Label? = null
    val nameInput = ObservableField<String>()

    /**
     * Section titles keyed by labelTypeId; a type id missing here gets the fallback title in
     * rebuildGroups.
     */
    private val typeNames = hashMapOf(
            1L to "口味特点",
            2L to "消费特点",
            3L to "支付方式",
            4L to "营销特点",
            5L to "自定义标签",
            8L to "年龄标签",
            9L to "专属标签",
            10L to "企业微信标签")

    /**
     * The flag is true when a label was just put at the front of the list and false after a load
     * or deselection. The value is the live selectedLabels list, so later edits change what
     * observers hold.
     */
    val selectedLabelsLiveData = MutableLiveData<Pair<Boolean, List<Label>>>()
    val groupsLiveData = MutableLiveData<List<MethodTitle<Label>>>()
    val enabledLiveData = MutableLiveData<Boolean>()

    // Pending changes relative to the labels the member had when loaded
    private val addedLabels = ArrayList<Label>()
    private val removedLabels = ArrayList<Label>()

    /**
     * Selected labels as last loaded; membership here decides whether a toggle is a new pending
     * change or only undoes one.
     */
    private val originalLabels = ArrayList<Label>()
    private val selectedLabels = ArrayList<Label>()
    private val allLabels = ArrayList<Label>()

    /**
     * Starting the load here means the request begins as soon as the factory creates the
     * ViewModel.
     */
    init {
        loadLabels()
    }

    fun loadLabels() {
        service.crmMemberLabelShow(toRequestParam { CrmLabelRequest(memberId.toString()) })
                .flatMap(DataExtractor())
                .map { response ->
                    selectedLabels.clear()
                    // Both lists are filled from the same server list, so nothing is pending
                    // relative to it; a null list leaves both empty.
                    originalLabels.clear()
                    response.selectedLabelList?.let {
                        selectedLabels.addAll(it)
                        originalLabels.addAll(it)
                    }
                    allLabels.clear()
                    response.allLabelList?.let(allLabels::addAll)
                    rebuildGroups()
                    selectedLabelsLiveData.postValue(Pair(false, selectedLabels))
                    response
                }
                .applySchedulers()
                .subscribe(object : ToastLoadingObserver<CrmLabelResponse>(disposables, loadingState) {})
    }

    /**
     * Creates a label from nameInput on the server and selects it as a pending addition. It first
     * checks that the name is non-blank, not already among the selected names, and under the
     * pending-change cap.
     */
    fun saveNewLabel() {
        val name = nameInput.get()
        if (name.isNullOrBlank()) {
            showCode(R.string.error_input_lebal)
            return
        } else if (selectedLabels.filter { it.name == name }.isNotEmpty()) {
            showCode(R.string.error_label_has_complex)
            nameInput.set("")
            return
        } else if (addedLabels.size + removedLabels.size > 9) {
            codeLiveData.postValue(R.string.edit_label_qty_limit)
            return
        }
        createBaseRequestParam {
            AddMemberLabelRequest(mutableListOf(name))
        }
                .flatMap { service.addMemberLabelFinal(it) }
                .flatMap(DataExtractor())
                .flatMap { response ->
                    currentLabel = response.addLabels.get(0)
                    currentLabel?.let {
                        // The adapter shows labelName, so the new label's name is copied there.
                        it.labelName = it.name;
                    }
                    service.allLabelShow(BaseRequestParam<Any>())
                }
                .flatMap(DataExtractor())
                .map { response ->
                    currentLabel?.let { label ->
                        if (!selectedLabels.contains(label)) {
                            // If an equal label is already selected, it is neither recorded as
                            // added nor inserted again.
                            addedLabels.add(label)
                            selectedLabels.add(0, label)
                        }
                    }
                    selectedLabelsLiveData.postValue(Pair(true, selectedLabels))
                    rebuildGroups()
                    response
                }
                .applySchedulers()
                .subscribe(object : ToastLoadingObserver<CrmLabelResponse>(disposables, loadingState) {
                    override fun onNext(response: CrmLabelResponse) {
                        super.onNext(response)
                        nameInput.set("")
                    }
                })
    }

    /**
     * Removing a label that came from the server is a pending removal and is subject to the cap.
     * Removing one added in this session just drops it from addedLabels, with no cap check.
     */
    fun deselectLabel(label: Label) {
        if (originalLabels.contains(label)) {
            if (addedLabels.size + removedLabels.size > 9) {
                codeLiveData.postValue(R.string.edit_label_qty_limit)
                return
            }
            removedLabels.add(label)
        }
        addedLabels.remove(label)
        selectedLabels.remove(label)
        selectedLabelsLiveData.postValue(Pair(false, selectedLabels))
        rebuildGroups()
    }

    fun selectLabel(label: Label) {
        // isSelected is set by rebuildGroups, so tapping an already-selected label does nothing.
        if (!label.isSelected) {
            // Reselecting an originally selected label only undoes its pending removal, so it
            // skips the cap; any other label becomes a pending addition.
            if (!originalLabels.contains(label)) {
                if (addedLabels.size + removedLabels.size > 9) {
                    codeLiveData.postValue(R.string.edit_label_qty_limit)
                    return
                }
                addedLabels.add(label)
            }
            removedLabels.remove(label)
            selectedLabels.add(0, label)
            selectedLabelsLiveData.postValue(Pair(true, selectedLabels))
            rebuildGroups()
        }
    }

    /**
     * Groups allLabels by labelTypeId in first-seen order. Each label is marked selected when its
     * labelId and labelTypeId pair appears among the selected labels, so matching does not depend
     * on object identity.
     */
    private fun rebuildGroups() {
        // The key is the pair of labelId and labelTypeId.
        val selectIds = selectedLabels.mapTo(HashSet()) { Pair(it.labelId, it.labelTypeId) }
        val groupMap = allLabels.groupBy { it.labelTypeId }.filter { it.value.isNotEmpty() }
        val result = groupMap.map { group ->
            MethodTitle<Label>().apply {
                title = typeNames[group.key] ?: "其他"
                group.value.forEach { label ->
                    label.isSelected = selectIds.contains(Pair(label.labelId, label.labelTypeId))
                }
                items = group.value
            }
        }
        groupsLiveData.postValue(result)
    }

    /**
     * With nothing pending, no request is sent and false is posted. Otherwise both pending lists
     * go to changeMemberLabels, and the completion callback posts true.
     */
    fun bindLabels() {
        if (addedLabels.isEmpty() && removedLabels.isEmpty()) {
            enabledLiveData.postValue(false)
            return
        }
        launchOnlyNullResult({
            val param = toRequestParam {
                BindLabelRequest(memberId.toString(), addedLabels, removedLabels)
            }
            ordererReceiveApi.changeMemberLabels(param)
        }, {
            enabledLiveData.postValue(true)
        })
    }

}
