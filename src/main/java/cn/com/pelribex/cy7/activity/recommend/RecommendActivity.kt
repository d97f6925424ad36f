/*
 * Shows the recommendation screen: it binds a RecommendViewModel to the layout and closes when the
 * back icon is tapped.
 */
package cn.com.pelribex.cy7.activity.recommend

import android.databinding.ViewDataBinding

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.databinding.ActivityRecommendBinding

class RecommendActivity : BaseBindingActivity<ViewDataBinding, RecommendViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_recommend

    override fun createViewModel(): RecommendViewModel {
        // Scoped to this activity, so the same ViewModel, with the loads its init starts, outlives
        // configuration changes.
        return ViewModelProviders.of(this).get(RecommendViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mBinding as ActivityRecommendBinding).setViewModel(viewModel as RecommendViewModel)
        (mBinding as ActivityRecommendBinding).executePendingBindings()

        (mBinding as ActivityRecommendBinding).backIcon.setOnClickListener {
            finish()
        }
    }
}
