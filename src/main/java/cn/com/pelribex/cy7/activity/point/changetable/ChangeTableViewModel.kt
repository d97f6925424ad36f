/*
 * Holds the state of the change-seat dialog and sends the change request. init reads the current
 * seat from the local database by pointId. Each assignment to selectedTableId reads the target
 * seat and rewrites targetSeatName. confirmSelection either emits selectedSeat or sends the
 * request with an empty authorization code. On an ApiException, loadingLiveData tells the dialog
 * to ask for a code and retry.
 */
package cn.com.pelribex.cy7.activity.point.changetable

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.MyApplication
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.api2.ApiClient
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.ChangePointRequest
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.http.transform.RxTransformers

class ChangeTableViewModel(
    application: Application,
    private val pointId: Long,
    private val bsId: Long
) : BaseViewModel(application) {
    /**
     * Decides whether success posts tableSwitchedLiveData or finishState.
     */
    var hasCallback = false
    var shouldReturnPoint = false
    var selectedTableId: Long? = null
        set(value) {
            field = value
            loadSelectedSeat()
        }

    /**
     * Stays null until a seat is found, and confirmSelection may emit it as null.
     */
    private var selectedSeat: PointBean? = null

    val currentSeatName = ObservableField<String>()
    val targetSeatName = ObservableField<String>()

    /**
     * Only the ApiException branch of changeTable posts to this.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val tableSwitchedLiveData = MutableLiveData<Long>()
    val selectedSeatLiveData = MutableLiveData<PointBean>()


    init {
        loadInitialSeat()
        targetSeatName.set("请选择目标号台")
    }

    private fun loadSelectedSeat() {
        val db = MyApplication.getInstance().database
        selectedSeat = db.seatDao().getSeatById(selectedTableId)
        selectedSeat?.apply {
            // A seat with code 12 and name A shows as "12_A". If no seat is found, the earlier
            // text stays.
            targetSeatName.set("$code"+"_"+name)
        }
    }

    private fun loadInitialSeat() {
        val db = MyApplication.getInstance().database
        val srcSeat = db.seatDao().getSeatById(pointId)
        currentSeatName.set("${srcSeat.code}"+"_"+srcSeat.name)
    }

    /**
     * Without a point listener, the first try sends an empty authorization code.
     */
    fun confirmSelection(){
        if (shouldReturnPoint){
            selectedSeatLiveData.value = selectedSeat
            return
        } else  changeTable("")
    }

    fun changeTable(authorizeNum: String) {
        // The !! below relies on this check.
        if (selectedTableId == null ) {
            showTip.value = "没有选择目标台号"
            return
        }
        val requestBody =
            ChangePointRequest(
                pointId,
                bsId,
                selectedTableId!!,
                authorizeNum
            )

        val request= BaseRequestParam<ChangePointRequest>().apply {
            params = requestBody
        }

        ApiClient.getInstance().posApi.changePoint(request)
            .compose(RxTransformers().stringTransformer)
            .subscribe(object : ToastLoadingObserver<String>(disposables, showLoading) {
                override fun onNext(it: String) {
                    onSuccess(it)
                }

                fun onSuccess(data: String) {
                    showLoading.value = false
                    showTip.value = "换台成功"
                    if (hasCallback)
                        // postValue delivers on the main thread, whichever thread this callback
                        // runs on.
                        tableSwitchedLiveData.postValue(selectedTableId!!)
                    else finishState.postValue(true)
                }


                override fun onError(e: Throwable) {
                    // The base class handles the error first. Both branches show the message, but
                    // only an ApiException also starts the authorization prompt.
                    super.onError(e)
                    e.printStackTrace()
                    if (e is ApiException) {
                        // Makes the dialog ask for an authorization code
                        loadingLiveData.postValue(false)
                        showTip.value = e.message
                    } else showTip.value = e.message
                }
            })
    }
}
