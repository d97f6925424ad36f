/*
 * Mirrors the tertiary grid's selected page on its page indicator.
 */
package cn.com.pelribex.cy7.activity.settle

import cn.com.pelribex.cy7.databinding.FragmentSettleBinding
import cn.com.pelribex.cy7.views.grid.PagerGridLayoutManager

class TertiaryPagerListener(private val binding: FragmentSettleBinding) : PagerGridLayoutManager.OnPageChangeListener {
    override fun onPageScrolled(i: Int) {

    }

    override fun onPageSelected(i: Int) {
        // Scroll progress is ignored; only page selection moves the indicator.
        binding.indicatorTertiary.currentPage = i
    }
}
