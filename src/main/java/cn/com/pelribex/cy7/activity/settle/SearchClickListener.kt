/*
 * A click runs a search with a null first argument and an empty query.
 */
package cn.com.pelribex.cy7.activity.settle

import android.view.View
import cn.com.pelribex.cy7.databinding.FragmentSettleBinding

class SearchClickListener(private val binding: FragmentSettleBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The binding's viewModel must be set, or this throws.
        binding.viewModel!!.search(null, "")
    }
}
