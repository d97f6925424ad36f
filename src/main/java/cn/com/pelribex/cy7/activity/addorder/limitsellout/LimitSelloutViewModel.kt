/*
 * Fetches item limits and item sellouts from apiService and flattens each into one display list
 * that is posted to LiveData. Both loads take the same path. The response is unwrapped by
 * DataExtractor and run on the io scheduler, and its entries are grouped by small-class id, or by
 * name when the id is null. Each group then emits a header row (itemShowType 1) followed by one
 * detail row (type 2) per entry. Each subscription is added to compositeDisposable, and
 * loadingState is set true on subscribe and false on completion or error. No observeOn is applied,
 * so callbacks run on an io thread and every update uses postValue.
 */
package cn.com.pelribex.cy7.activity.addorder.limitsellout

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.bean.LimitShowBean
import cn.com.pelribex.cy7.http.DataExtractor
import cn.com.pelribex.cy7.http.bean.ItemLimitResponse
import cn.com.pelribex.cy7.http.bean.ItemSelloutResponse
import cn.com.pelribex.cy7.utils.toRequestParam
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class LimitSelloutViewModel(application: Application): BaseViewModelKt(application) {

    /**
     * Detail rows in limitsLiveData carry itemLimit, and those in selloutLiveData carry
     * itemSellout; header rows carry neither.
     */
    val limitsLiveData = MutableLiveData<List<LimitShowBean>>()
    val selloutLiveData = MutableLiveData<List<LimitShowBean>>()




    fun loadLimits() {
        apiService.queryItemLimits(toRequestParam {  }).flatMap(DataExtractor())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ItemLimitResponse> {

                    // Errors clear the loading flag and show the message; limitsLiveData keeps its
                    // previous value.
                    override fun onError(e: Throwable) {

                            e.printStackTrace()
                        messageLiveData.postValue(e.message)
                        loadingState.postValue(false) }
                    override fun onComplete() {
                        loadingState.postValue(false) }

                    override fun onSubscribe(d: Disposable) {
                           compositeDisposable.add(d)
                           // loadingState is one flag shared by both loads, so after a refresh the
                           // first load to finish clears it.
                           loadingState.postValue(true) }

                    override fun onNext(it: ItemLimitResponse) {
                        val datas:MutableList<LimitShowBean> = ArrayList()
                        // groupBy keeps the keys in order of first appearance and keeps each group
                        // in its original order. For entries with ids A, B, A the output is header
                        // A (qty 2), A1, A3, header B (qty 1), B2.
                        var keys = it.itemLimits.groupBy {
                            if(it.smallClassId!=null)
                                it.smallClassId
                            else
                                it.smallClassName
                        }
                        keys.forEach{

                            var cBean = LimitShowBean().apply{
                                itemShowType =1
                                // When both id and name are null the key is null, and toString
                                // gives the text "null".
                                smallClassId =it.key.toString()
                                qty =it.value.count()
                                // groupBy never yields an empty group, so index 0 always exists;
                                // the header takes its name from the group's first entry.
                                smallClassName = it.value.get(0).smallClassName
                            }
                            datas.add(cBean)
                            var dBean:LimitShowBean
                            it.value.forEach {

                                dBean = LimitShowBean().apply{
                                    itemShowType=2
                                    itemLimit = it
                                }
                                datas.add(dBean)
                            }
                        }
                        // An empty response posts an empty list, which replaces any earlier rows.
                        limitsLiveData.postValue(datas)
                    }
                })

    }

    /**
     * Mirrors loadLimits, but reads the itemSmallClassId and itemSmallClassName fields and stores
     * each entry in itemSellout.
     */
    fun loadSellouts() {
        apiService.queryItemSellouts(toRequestParam {  }).flatMap(DataExtractor())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ItemSelloutResponse> {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        messageLiveData.postValue(e.message)
                        loadingState.postValue(false) }
                    override fun onComplete() {
                        loadingState.postValue(false)
                    }
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                        loadingState.postValue(true) }

                    override fun onNext(it: ItemSelloutResponse) {
                        val datas:MutableList<LimitShowBean> = ArrayList()
                        var keys = it.itemSellouts.groupBy {
                            if(it.itemSmallClassId!=null)
                                it.itemSmallClassId
                            else
                                it.itemSmallClassName
                        }
                        keys.forEach{

                            var cBean = LimitShowBean().apply{
                                itemShowType =1
                                smallClassId =it.key.toString()
                                qty =it.value.count()
                                smallClassName = it.value.get(0).itemSmallClassName
                            }
                            datas.add(cBean)
                            var dBean:LimitShowBean
                            it.value.forEach {

                                dBean = LimitShowBean().apply{
                                    itemShowType=2
                                    itemSellout = it
                                }
                                datas.add(dBean)
                            }
                        }
                        selloutLiveData.postValue(datas)
                    }
                })

    }


}
