/*
 * Emits the held list as a single item on every subscription and then completes; each subscriber
 * receives the same list instance.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.http.bean.request.ModifyMenu
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

private class ModifyMenuListSource(private val items: MutableList<ModifyMenu>) :
    ObservableOnSubscribe<MutableList<ModifyMenu>> {
    override fun subscribe(emitter: ObservableEmitter<MutableList<ModifyMenu>>) {
        emitter.onNext(items)
        emitter.onComplete()
    }
}
