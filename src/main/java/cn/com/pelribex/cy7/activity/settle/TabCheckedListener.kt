/*
 * Switches the settle screen's panels when a tab is chosen: the "more" tab shows the more panel,
 * and every other tab restores the pay way panel.
 */
package cn.com.pelribex.cy7.activity.settle

import android.view.View
import android.widget.RadioGroup
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.databinding.FragmentSettleBinding

class TabCheckedListener(private val binding: FragmentSettleBinding,private val fragment: SettleFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId) {
            // The search panel is hidden here but this listener never shows it again.
            R.id.rb_more -> {
                //点击更多时,显示更多页面
                binding.clSearch.visibility = View.GONE
                binding.clPayWay.visibility = View.GONE
                binding.includeMore.visibility = View.VISIBLE
            }
            else -> {
                // Runs before the panels switch back, so view setup happens each time a
                // non-"more" tab is checked.
                fragment.initView()
                binding.clPayWay.visibility = View.VISIBLE
                binding.includeMore.visibility = View.GONE
            }
        }
    }
}
