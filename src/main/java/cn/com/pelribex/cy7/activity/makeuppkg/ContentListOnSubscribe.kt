package cn.com.pelribex.cy7.activity.makeuppkg

import cn.com.pelribex.cy7.http.bean.request.MakeUpContent

import d.a.p
import d.a.q

/**
 * Emits the list fixed at construction, so later changes to the unselected list do not appear in
 * it.
 */
class ContentListOnSubscribe(private val list: ArrayList<MakeUpContent>) : q<List<MakeUpContent>> {
    override fun subscribe(emitter: p<List<MakeUpContent>>) {
        emitter.a(list)
        emitter.a()
    }
}
