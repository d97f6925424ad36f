package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.http.bean.request.ModifyMenu
import d.a.p
import d.a.q

/**
 * One-shot source: the whole list goes out as one item, then completion.
 */
private class ModifyMenuListSource(private val items: MutableList<ModifyMenu>) :
    q<MutableList<ModifyMenu>> {
    override fun subscribe(emitter: p<MutableList<ModifyMenu>>) {
        emitter.a(items)
        emitter.a()
    }
}
