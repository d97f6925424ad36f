/*
 * Sends an unlock request for a point and reports the outcome through unlockState. False means the
 * point was unlocked. True means the server answered with an ApiException and the caller should
 * ask for an auth code. Other failures are shown as a message and leave unlockState unchanged.
 */
package cn.com.pelribex.cy7.activity.main.unlock

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.http.ErrorMessageMapper
import cn.com.pelribex.cy7.http.bean.BsidAndPointRequest
import cn.com.pelribex.cy7.http.error.ApiException
import cn.com.pelribex.cy7.utils.toRequestParam

class UnlockViewModel(application: Application) : BaseViewModelKt(application) {
    val unlockState = MutableLiveData<Boolean>()

    /**
     * authCode is null on the first try and set on the retry.
     */
    fun unlock(id: Long, authCode: String? = null) {
        launchOnlyNullResult({
            // The first field of the request is always null; only the point id and authCode vary.
            ordererReceiveApi.unlockPoint(toRequestParam { BsidAndPointRequest(null, id, authCode) })
        }, {
            showCode(R.string.unlock_ok)
            unlockState.postValue(false)
        }, {
            // Any ApiException, including one that follows a wrong code, posts true and so prompts
            // for a code again.
            if (it is ApiException) {
                unlockState.postValue(true)
            } else {
                showMessage(ErrorMessageMapper.handleException(it))
            }
        })
    }
}
