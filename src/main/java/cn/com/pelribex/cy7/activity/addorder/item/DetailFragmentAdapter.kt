/*
 * Pager adapter that serves one fragment per TabPage, in list order. It also looks up the view
 * model of the NewMethodFragment tab.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import cn.com.pelribex.cy7.activity.addorder.item.method.NewMethodFragment
import cn.com.pelribex.cy7.activity.addorder.item.method.NewMethodViewModel

class DetailFragmentAdapter(manager: FragmentManager, val list: List<TabPage>) : FragmentStatePagerAdapter(manager) {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the instance held in the list rather than creating a new one on each call.
        return list[position].fragment
    }

    fun getNewMethodViewModel(): NewMethodViewModel? {
        // Uses the first NewMethodFragment in the list and gives null when there is none; the cast
        // expects that fragment's mModel to be a NewMethodViewModel.
        return list.firstOrNull { it.fragment is NewMethodFragment }?.fragment?.mModel as NewMethodViewModel?
    }
}
