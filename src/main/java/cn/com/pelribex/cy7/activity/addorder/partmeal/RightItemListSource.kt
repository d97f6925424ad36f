package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.bean.RightItemBean
import d.a.p
import d.a.q

/**
 * Emits the given list once as a single item and then completes.
 */
private class RightItemListSource(private val items: MutableList<RightItemBean>) :
    q<MutableList<RightItemBean>> {
    override fun subscribe(emitter: p<MutableList<RightItemBean>>) {
        emitter.a(items)
        emitter.a()
    }
}
