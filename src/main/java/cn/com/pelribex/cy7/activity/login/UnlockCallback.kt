/*
 * On a successful unlock reply, passes the string to ResultObserver. It then writes -1 under
 * unlockBsid, the value checkPendingOrderUnlock treats as nothing pending.
 */
package cn.com.pelribex.cy7.activity.login

import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.cy7.http.ResultObserver
import cn.com.pelribex.cy7.utils.ConfigKeys
import com.tencent.mmkv.MMKV
import io.reactivex.disposables.CompositeDisposable

class UnlockCallback(disposables: CompositeDisposable?, data: MutableLiveData<Any>?) : ResultObserver<String>(disposables, data) {
    override fun onNext(s: String) {
        super.onNext(s)
        MMKV.defaultMMKV().encode(ConfigKeys.unlockBsid, -1)
    }
}
