/*
 * Keeps the primary page indicator in step with its paged grid.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.databinding.FragmentSettleBinding
import cn.com.pelribex.cy7.views.grid.PagerGridLayoutManager

class PrimaryPagerListener(private val binding: FragmentSettleBinding) : PagerGridLayoutManager.OnPageChangeListener {
    override fun onPageScrolled(i: Int) {

    }

    override fun onPageSelected(i: Int) {
        // The indicator shows the same page index the layout manager reports.
        binding.indicatorPrimary.currentPage = i
    }
}
