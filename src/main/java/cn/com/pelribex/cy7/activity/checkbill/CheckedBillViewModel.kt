/*
 * Loads the checked bill for one bill number through ordererReceiveApi.checkBills and holds the
 * response in a LiveData; CheckedDocumentsActivity calls loadBill and CheckedDocumentsFragment
 * observes getCheckBill.
 */
package cn.com.pelribex.cy7.activity.checkbill

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.bean.BsidAndPointRequest
import cn.com.pelribex.cy7.http.bean.CheckBillResponse
import cn.com.pelribex.cy7.utils.toRequestParam

class CheckedBillViewModel(application: Application): BaseViewModelKt(application) {

    private val checkBillLive = MutableLiveData<CheckBillResponse>()

    fun getCheckBill(): MutableLiveData<CheckBillResponse> {
        return checkBillLive
    }

    fun loadBill(billNo: Long) {
        launchOnlyResult(
            { ordererReceiveApi.checkBills(toRequestParam { BsidAndPointRequest(billNo) }) },
            {
                // postValue may be called from any thread, so the thread the result callback runs
                // on does not matter.
                checkBillLive.postValue(it)
            }
        )
    }
}
