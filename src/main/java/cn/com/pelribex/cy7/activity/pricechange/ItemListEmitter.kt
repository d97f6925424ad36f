/*
 * Turns one price query response into a list of editable view items, emitting that list once and
 * then completing, so it fits into a flatMap step.
 */
package cn.com.pelribex.cy7.activity.pricechange

import cn.com.pelribex.cy7.http.bean.request.ChangePriceViewItem
import cn.com.pelribex.cy7.http.bean.request.QueryChangePriceResponse
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ItemListEmitter(
        private val response: QueryChangePriceResponse
) : ObservableOnSubscribe<List<ChangePriceViewItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<ChangePriceViewItem>>) {
        val result = ArrayList<ChangePriceViewItem>()
        response.itemList?.forEach {
            // Seeds the edited price with the loaded one, so a row nobody touches counts as
            // unchanged; a null itemList emits an empty list.
            result.add(ChangePriceViewItem(it, it.lastPrice))
        }
        emitter.onNext(result)
        emitter.onComplete()
    }
}
