/*
 * Holds the state of a call-up screen with two selection modes, by dish item and by production
 * department. load stores pointId and fetches the query response; its onNext keeps the response,
 * posts two tab names and switches to mode 0, and switchCallMode then posts the matching list from
 * that response. The toggle and select-all methods flip isChecked on the list objects in place and
 * keep allChecked in step. confirmCallUp builds the request from whichever entries are checked,
 * validates it, and posts the server's string reply to textLiveData.
 */
package cn.com.pelribex.cy7.activity.callnew

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableBoolean
import android.view.View

import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.CallUpRequest
import cn.com.pelribex.cy7.http.bean.request.QueryCallUpRequest
import cn.com.pelribex.cy7.http.bean.response.CallUpDepartItem
import cn.com.pelribex.cy7.http.bean.response.CallUpItem
import cn.com.pelribex.cy7.http.bean.response.QueryCallUpItemResponse
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import cn.com.pelribex.cy7.utils.applyNullSchedulers
import cn.com.pelribex.cy7.utils.toRequestParamObservable

import io.reactivex.Observable

class CallUpNewViewMode(application: Application): BaseViewModel(application) {

    /** 查询起菜菜品接口的返回值 */
    var queryResponse: QueryCallUpItemResponse? = null
    /**
     * Set by load and copied into each CallUpRequest; it stays 0 until load runs.
     */
    private var pointId: Long = 0

    /** 所有tab的名称：0：按菜品 1：按出品部门 */
    val modeNames = MutableLiveData<MutableList<String>?>()

    /** 当前使用的起菜方式：0：按菜品 其他：按出品部门 */
    var callMode = 0
        /**
         * Changed only through switchCallMode; 0 selects the item list and any other value the
         * department list.
         */
        private set

    /** 起菜的菜品列表 */
    val callUpItems = MutableLiveData<MutableList<CallUpItem>?>()
    /** 按出品部门起菜的部门列表 */
    val callDeptItems = MutableLiveData<MutableList<CallUpDepartItem>?>()

    /**
     * True only when every entry of the current mode's list is checked; written by the toggle,
     * refresh and select-all methods.
     */
    val allChecked = ObservableBoolean(false)

    /**
     * pointId is stored before the query because buildRequest reads it when a call-up is
     * confirmed.
     */
    fun load(bizTime: Long, pointId: Long) {
        this.pointId = pointId
        queryCallUpItems(bizTime)
    }

    /**
     * 查询菜品信息
     */
    fun queryCallUpItems(bizTime: Long?) {
        // The request is built and sent through flatMap only when subscribe runs.
        toRequestParamObservable {
            QueryCallUpRequest(bizTime)
        }.flatMap {
            getApiService().queryCallUpItems(it)
        }.applyDataSchedulers().subscribe(object : ToastLoadingObserver<QueryCallUpItemResponse>(disposables, loadingState) {
            override fun onNext(t: QueryCallUpItemResponse) {
                super.onNext(t)
                queryResponse = t
                // The tab at index 0 matches callMode 0 and the tab at index 1 the department
                // mode.
                val names = arrayListOf(
                    "\u6309\u83dc\u54c1",
                    "\u6309\u51fa\u54c1\u90e8\u95e8"
                )
                modeNames.postValue(names)
                //刷新查询到的菜品信息
                switchCallMode(0)
            }
        })
    }

    /**
     * 切换起菜方式
     */
    fun switchCallMode(callMode: Int) {
        // Only the list for the new mode is posted; the other list keeps its last value and its
        // check states.
        this.callMode = callMode
        if (callMode == 0) {
            //按菜品
            callUpItems.postValue(queryResponse!!.items as MutableList<CallUpItem>?)
        } else {
            //按出品部门
            callDeptItems.postValue(queryResponse!!.callDeptList as MutableList<CallUpDepartItem>?)
        }
    }

    /**
     * 执行起菜
     */
    fun confirmCallUp() {
        // Calls within the window given to ClickUtils.isFastClick return without sending a
        // request.
        if (ClickUtils.isFastClick(1000)) return
        buildRequest().flatMap {
            getApiService().callUpItem(it)
        }.applyNullSchedulers().subscribe(object : ToastLoadingObserver<String>(disposables, loadingState) {
            override fun onNext(t: String) {
                super.onNext(t)
                textLiveData.postValue(t)
            }
        })
    }

    /**
     * 构建发起起菜请求的参数
     */
    private fun buildRequest(): Observable<BaseRequestParam<CallUpRequest>> {
        // RxJava passes an exception thrown inside create to the subscriber's onError, so a failed
        // check below stops the chain before callUpItem is called.
        return Observable.create { emitter ->
            val requestParam = BaseRequestParam<CallUpRequest>()
            val request = CallUpRequest()
            request.pointId = pointId

            //被选中的起菜菜品列表
            val checkCallUps = mutableListOf<CallUpItem>()
            //被选中的出品部门列表
            val checkCallDepts = mutableListOf<CallUpDepartItem>()
            // Both lists are scanned whatever the mode, because check states made in one mode
            // remain after switching.
            callUpItems.value?.forEach {
                if (it.isChecked) {
                    checkCallUps.add(it)
                }
            }
            callDeptItems.value?.forEach {
                if (it.isChecked) {
                    checkCallDepts.add(it)
                }
            }
            // Checked entries in both lists at once reject the request, even though only the
            // current mode's list would be sent.
            if (checkCallUps.isNotEmpty() && checkCallDepts.isNotEmpty()) {
                throw RuntimeException("\u4e0d\u540c\u8d77\u83dc\u65b9\u5f0f\u4e0d\u53ef\u540c\u65f6\u4f7f\u7528")
            }
            // Example: in mode 1 with two departments checked and no items checked, the check
            // above passes, callDeptList gets both departments and callUps is left unset.
            if (callMode == 0) {
                //按菜品
                if (checkCallUps.size == 0) throw RuntimeException("\u8bf7\u9009\u62e9\u76f8\u5e94\u7684\u8d77\u83dc\u54c1\u9879")
                request.callUps = checkCallUps
            } else {
                //按出品部门
                if (checkCallDepts.size == 0) throw RuntimeException("\u8bf7\u9009\u62e9\u76f8\u5e94\u7684\u51fa\u54c1\u90e8\u95e8")
                request.callDeptList = checkCallDepts
            }
            requestParam.params = request
            emitter.onNext(requestParam)
            emitter.onComplete()
        }
    }

    /**
     * 更新起菜item的选中状态
     */
    fun toggleItem(callUpItem: CallUpItem) {
        // Unchecking always clears allChecked; checking counts the list, e.g. with 3 items of
        // which 2 are already checked, checking the third gives 3 == 3 and sets it true.
        // callUpItems must hold a list here.
        callUpItem.isChecked = !callUpItem.isChecked
        allChecked.set(if (callUpItem.isChecked) callUpItems.value!!.count {
            it.isChecked
        } == callUpItems.value!!.size else false)
    }

    /**
     * 更新按出品部门起菜item的选中状态
     */
    fun toggleDeptItem(callUpItem: CallUpDepartItem) {
        // Same rule as toggleItem, counted against callDeptItems, which must hold a list.
        callUpItem.isChecked = !callUpItem.isChecked
        allChecked.set(if (callUpItem.isChecked) callDeptItems.value!!.count {
            it.isChecked
        } == callDeptItems.value!!.size else false)
    }

    /**
     * 按当前起菜方式刷新全选状态，列表为空时视为未全选
     */
    fun refreshAllChecked() {
        // The let gives false for an empty list and the elvis gives false when no list has been
        // posted.
        if (callMode == 0) {
            allChecked.set(callUpItems.value?.let {
                it.isNotEmpty() && it.count {
                    it.isChecked
                } == it.size
            } ?: false)
        } else {
            allChecked.set(callDeptItems.value?.let {
                it.isNotEmpty() && it.count {
                    it.isChecked
                } == it.size
            } ?: false)
        }
    }

    /**
     * The view's selected state is read as the current select-all state: selected clears every
     * entry, unselected checks every entry.
     */
    fun toggleSelectAll(view: View) {
        if (callMode == 0) {
            val callUps = callUpItems.value
            if (!callUps.isNullOrEmpty()) {
                if (view.isSelected) {
                    allChecked.set(false)
                    callUps.forEach {
                        it.isChecked = false
                    }
                } else {
                    allChecked.set(true)
                    callUps.forEach {
                        it.isChecked = true
                    }
                }
            }
            // Re-posts the same list object, changed in place, so observers redraw; this also runs
            // when the list is null or empty.
            callUpItems.postValue(callUps)
        } else {
            val callDepts = callDeptItems.value
            if (!callDepts.isNullOrEmpty()) {
                if (view.isSelected) {
                    allChecked.set(false)
                    callDepts.forEach {
                        it.isChecked = false
                    }
                } else {
                    allChecked.set(true)
                    callDepts.forEach {
                        it.isChecked = true
                    }
                }
            }
            callDeptItems.postValue(callDepts)
        }
    }
}
