/*
 * Feeds a fixed list of tab pages to a FragmentStatePagerAdapter, handing out each page's prebuilt
 * fragment and counting pages by the list's size.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

/**
 * 押金明细的页签适配器
 */
class DetailFragmentAdapter(manager: FragmentManager,
                            private val list: List<TabPage>) : FragmentStatePagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
        return list[position].fragment
    }

    override fun getCount(): Int {
        return list.size
    }
}
