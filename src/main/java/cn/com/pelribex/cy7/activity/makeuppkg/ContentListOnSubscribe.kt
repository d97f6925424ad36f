/*
 * Emits the list it was given as one item and then completes, so a precomputed result can be
 * returned as an Observable source.
 */
package cn.com.pelribex.cy7.activity.makeuppkg

import cn.com.pelribex.cy7.http.bean.request.MakeUpContent

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ContentListOnSubscribe(private val list: ArrayList<MakeUpContent>) : ObservableOnSubscribe<List<MakeUpContent>> {
    override fun subscribe(emitter: ObservableEmitter<List<MakeUpContent>>) {
        emitter.onNext(list)
        emitter.onComplete()
    }
}
