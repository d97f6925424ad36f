/*
 * Drives a keypad-style screen for serving part of one ordered line, given by sc and a point id.
 * The servable limit is lastQty minus servingPty, computed once in BigDecimal. qty starts at that
 * limit, and appendDigit, deleteLast and clearQty edit it as a string that serve sends with
 * servingType 0. loadRecords fetches the line's records and keeps only those with servingType 1,
 * and rollback resends one such record with servingType 1. Both server calls report their outcome
 * through tipLiveData.
 */
package cn.com.pelribex.cy7.activity.serving

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.bean.Sc
import cn.com.pelribex.cy7.http.bean.ServingRecord
import cn.com.pelribex.cy7.http.bean.ServingRecordsRequest
import cn.com.pelribex.cy7.http.bean.request.ServingItemRequest
import cn.com.pelribex.cy7.http.bean.request.ServingRequest
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.toRequestParam
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean

class ServingDetailViewModel(application: Application,
                             val sc: Sc, val mPointId: Long) : BaseViewModelKt(application) {

    val name = ObservableField(sc.showName())
    val orderDetailLive = MutableLiveData<List<ServingRecord>>()
    /**
     * Converting through toString into BigDecimal keeps the subtraction exact; e.g. lastQty 3.0
     * and servingPty 1.5 give 1.5, which is also the prefilled qty.
     */
    private val maxQty = BigDecimal(sc.lastQty.toString()).subtract(BigDecimal(sc.servingPty.toString()))
    val qty = ObservableField<String>(formatNumberTwoDecimals(maxQty))
    /**
     * Starts false so the first key typed wipes the prefilled maximum; after that, input only
     * appends.
     */
    private val isFirstInput = AtomicBoolean(false)

    fun loadRecords() {
        launchOnlyResult({
            ordererReceiveApi.queryServingRecords(toRequestParam { ServingRecordsRequest(sc.scId) })
        }, {
            orderDetailLive.postValue(it.servingRecordList.filter { it.servingType == 1 })
        }, loading = false)
    }

    fun serve() {
        val qty = qty.get()
        if (qty.isNullOrBlank()) {
            showToast("请输入上菜数量")
            return
        }
        val param = toRequestParam {
            ServingRequest().apply {
                pointId = this@ServingDetailViewModel.mPointId
                servingType = 0
                servings = listOf(ServingItemRequest().apply {
                    setScId(this@ServingDetailViewModel.sc.scId)
                    setQty(qty.toDouble())
                    setItemId(this@ServingDetailViewModel.sc.itemId)
                    setItemSizeId(this@ServingDetailViewModel.sc.itemSizeId)
                })
            }
        }
        launchOnlyNullResult({
            ordererReceiveApi.serving(param)
        }, {
            tipLiveData.postValue(it)
        })
    }

    fun clearQty() {
        qty.set("")
    }

    fun deleteLast() {
        // dropLast on an empty string returns an empty string, so repeated deletes stay at "".
        qty.set(qty.get()!!.dropLast(1))
    }

    fun appendDigit(data: String) {
        // 保证每次点进详情时，第一次输入前会清空, 之后就只做增量
        if (isFirstInput.compareAndSet(false, true)) {
            clearQty()
        }
        val qty = this.qty.get()!!
        // 为空时不允许先输入小数点, 已有小数点时不允许再输入
        if (qty.isBlank() && data == "." || qty.contains(".") && data == ".") return
        // 限制最多两位小数
        if (qty.dropWhile { it != '.' }.length > 2) return
        val resultQty = qty + data
        // The candidate string is checked before it is stored, so typing "1" then "6" against a
        // limit of 1.5 shows the toast and leaves qty at "1".
        if (BigDecimal(resultQty) <= maxQty) {
            this.qty.set(qty + data)
        } else {
            showToast("超出可上菜数量${formatNumberTwoDecimals(maxQty)}")
        }
    }

    fun rollback(item: ServingRecord) {
        val param = toRequestParam {
            ServingRequest().apply {
                pointId = this@ServingDetailViewModel.mPointId
                servingType = 1
                servings = listOf(ServingItemRequest().apply {
                    // times, scId and qty come from the chosen record, while the item and size ids
                    // come from the current sc.
                    setTimes(item.times)
                    setScId(item.scId)
                    setItemId(this@ServingDetailViewModel.sc.itemId)
                    setItemSizeId(this@ServingDetailViewModel.sc.itemSizeId)
                    setQty(item.qty)
                })
            }
        }
        launchOnlyNullResult({
            ordererReceiveApi.serving(param)
        }, {
            tipLiveData.postValue(it)
        })
    }
}
