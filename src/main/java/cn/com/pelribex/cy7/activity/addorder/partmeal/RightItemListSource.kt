/*
 * Emits the held RightItemBean list once per subscription and then completes; every subscriber
 * receives the same list instance.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.bean.RightItemBean
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

private class RightItemListSource(private val items: MutableList<RightItemBean>) :
    ObservableOnSubscribe<MutableList<RightItemBean>> {
    override fun subscribe(emitter: ObservableEmitter<MutableList<RightItemBean>>) {
        emitter.onNext(items)
        emitter.onComplete()
    }
}
