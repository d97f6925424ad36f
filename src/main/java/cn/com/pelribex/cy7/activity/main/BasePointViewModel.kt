/*
 * Loads seat state from the server and mirrors it into the local database. loadPointState queries
 * the point list and unwraps it with ResponseUnwrapper, then branches on the server version. When
 * compareVersion against "1.3.9" is zero or more, the state is held in a local variable and
 * written in onNext, in one transaction with the location data. Otherwise it is written at once
 * inside the filter, and location data is fetched only if the version compares zero or more
 * against "1.2.7". refreshState runs this with the loading indicator on ON_RESUME.
 */
package cn.com.pelribex.cy7.activity.main

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.OnLifecycleEvent
import cn.com.pelribex.cy7.activity.point.ReserveMap
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ToastLoadingObserver
import cn.com.pelribex.cy7.http.bean.request.BaseRequestParam
import cn.com.pelribex.cy7.http.bean.request.SeatStateRequest
import cn.com.pelribex.cy7.http.bean.response.PointLocationResponse
import cn.com.pelribex.cy7.http.bean.response.SeatStateResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.applyDataSchedulers
import io.reactivex.functions.Function

open class BasePointViewModel(application: Application):BaseViewModelKt(application){
    /**
     * onNext sets this to null after deferred state is written, and nothing else in this class
     * sets it.
     */
    private var stateResponse: SeatStateResponse? = null
    fun setStateResponse(stateResponse: SeatStateResponse?) {
        this.stateResponse = stateResponse
    }
    fun getStateResponse(): SeatStateResponse? {
        return stateResponse
    }
    /**
     * Annotated for ON_RESUME, so an observing lifecycle reloads with the loading indicator on
     * each resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun refreshState(){
        loadPointState(true)

    }
    open fun loadPointState(showLoading: Boolean) {
            val request = SeatStateRequest(AppPrefs.getUserId())
            // Captured by the filter lambda and read in onNext; it stays null on the older-server
            // path, so onNext then writes only location info.
            var pendingState: SeatStateResponse? = null
            // The first flatMap uses ResponseUnwrapper to turn the BaseResponse into its
            // SeatStateResponse through ResponseChecker.checkDataResponse.
            val observable = apiService
                .queryPointList(request).flatMap(
                    ResponseUnwrapper.instance).filter { t ->
                    if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.9") >= 0) {
                        // Newer servers defer the seat writes to onNext and always pass the item
                        // on to fetch locations.
                        pendingState = t
                        true
                    } else {
                        // Older servers write seat states here, inside the filter, in a separate
                        // transaction from any later location writes.
                        if(ConfigStore.reserveSyncEnabled()) {
                            ReserveMap.saveReserveInfo(t)
                        }
                        // Seat updates and the virtual-seat replacement commit together; if any
                        // step throws, setTransactionSuccessful is skipped and endTransaction in
                        // finally rolls them back.
                        database.beginTransaction()
                        try {
                        for (seat in t.pointList) {
                            val dao = database.seatDao()
                            dao.updateState(seat.id, seat.pointState, seat.peopleQty, seat.lastTotal,
                                seat.cardNo, seat.addDuration, seat.isVIP, seat.upFoodCount, seat.upFoodQty, seat.cancelBillPointFlg)
                        }
                        // Virtual seats are replaced wholesale, deleted and then reinserted from
                        // the response, so a null list leaves the table empty.
                        database.virtualSeatDao().deleteAll()
                        if (t.virtualPointList != null) {
                            database.virtualSeatDao().insertAll(t.virtualPointList)
                        }
                        database.setTransactionSuccessful()
                        } finally {
                        database.endTransaction()
                        }
                        // 返回 true 时继续执行 .flatMap 获取点位信息，false 时不执行
                        StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.7") >= 0
                    }

                }
                .flatMap(Function {
                    //点位信息
                    apiService.pointLocation(
                          BaseRequestParam<Any>())
                })


                    // Scheduling comes from applyDataSchedulers, and the observer gets
                    // loadingState only when showLoading is true.
                    observable.applyDataSchedulers()
                .subscribe(object : ToastLoadingObserver<List<PointLocationResponse>>(disposables, pickLiveData(showLoading)) {

                    // Writes any deferred seat state first and then the location fields, in a
                    // single transaction. This order means freshly reinserted virtual seats also
                    // receive the location info below.
                    override fun onNext(t: List<PointLocationResponse>) {
                        super.onNext(t)
                        database.beginTransaction()
                        try {
                        pendingState?.let {
                            if(ConfigStore.reserveSyncEnabled()) {
                                ReserveMap.saveReserveInfo(it)
                            }
                            for (seat in it.pointList) {
                                val dao = database
                                    .seatDao()
                                dao.updateState(
                                    seat.id,
                                    seat.pointState,
                                    seat.peopleQty,
                                    seat.lastTotal,
                                    seat.cardNo,
                                    seat.addDuration,
                                    seat.isVIP,
                                    seat.upFoodCount,
                                    seat.upFoodQty,
                                    seat.cancelBillPointFlg
                                )
                            }
                            database.virtualSeatDao().deleteAll()
                            if (it.virtualPointList != null) {
                                database.virtualSeatDao().insertAll(
                                    it.virtualPointList
                                )
                            }
                            setStateResponse(null)
                            // Cleared so that any later emission writes only location data.
                            pendingState = null
                        }

                        // Each location is written by id to both the seat and the virtual-seat
                        // tables; the continued-bill flag is stored as 1 or 0, and a null
                        // paymentStatus as -1.
                        for (location in t) {
                            database
                                .seatDao()
                                .updateLocationInfo(
                                    location.id,
                                    location.teamName,
                                    location.startTime,
                                    location.haveItems, location.deposit, location.bookingName,
                                    if (location.isContinuedBill) 1 else 0, location.callState, location.advanceBalance,
                                    location.paymentStatus?:-1

                                )
                            database
                                .virtualSeatDao()
                                .updateLocationInfo(
                                    location.id,
                                    location.teamName,
                                    location.startTime,
                                    location.haveItems, location.deposit, location.bookingName,
                                    if (location.isContinuedBill) 1 else 0, location.callState, location.advanceBalance,
                                    location.paymentStatus?:-1
                                )
                        }
                        database.setTransactionSuccessful()
                        } finally {
                        database.endTransaction()
                        }
                    }
                })
        }

    /**
     * Returns loadingState when showLoading is true and null otherwise; refreshState always passes
     * true.
     */
    private fun pickLiveData(showLoading: Boolean): MutableLiveData<Boolean>? {
        return if (showLoading) {
            loadingState
        } else null

    }

}
