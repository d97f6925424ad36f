/*
 * Screen for per-item discounts within the settle flow. It takes the bill and point ids from the
 * activity-scoped SettleViewMode and hands the actual discount call to MorePreferentialViewModelKt
 * from the parent fragment. initView attaches the list to bsItemsData and starts the load. On
 * confirm it sends the built items; once the parent's finishEvent fires, it refreshes the settle
 * data and goes back.
 */
package cn.com.pelribex.cy7.activity.settle.preferential.single

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.settle.SettleViewMode
import cn.com.pelribex.cy7.activity.settle.preferential.MorePreferentialViewModelKt
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentSinglePreferentialBinding

class SinglePreferentialFragment : BaseBindingFragment<FragmentSinglePreferentialBinding, SingleDiscountViewModel>() {

    /**
     * The adapter is created on first use, and that same instance is attached to the list and fed
     * by the observer.
     */
    private val adapter by lazy { SingleDiscAdapter() }
    private lateinit var baseModel: SettleViewMode

    override fun initView() {
        // The model is activity-scoped, so this instance is shared with other fragments of the
        // same activity.
        baseModel = ViewModelProviders.of(requireActivity(), null).get(SettleViewMode::class.java)
        // This model is scoped to the parent fragment; parentFragment is force-unwrapped, so this
        // screen must be hosted inside another fragment.
        val morePreferential = ViewModelProviders.of(parentFragment!!, null).get(MorePreferentialViewModelKt::class.java)
        mBinding.rv.adapter = adapter

        mBinding.textConfirm.setOnClickListener {
            // A null result (no data loaded yet, or a ratio above 1) means nothing is sent.
            viewModel.buildDiscountItems()?.let {
                // Besides the ids, the only values this screen sets are the literal 3 and a
                // mutable copy of the items; every other argument is null or false.
                morePreferential.discount(
                    baseModel.pointId,
                    baseModel.bsId,
                    null,
                    null,
                    3,
                    null,
                    null,
                    null,
                    it.toMutableList(),
                    null,
                    null,
                    null,
                    false
                )
            }

        }

        // setItems replaces the adapter's rows each time a new list is posted.
        viewModel.bsItemsData.observe(this, Observer { data ->
            adapter.setItems(data)
        })

        // Once the parent reports the discount finished, the bill is reloaded (the settle page shows the discount) and the
        // page left.
        morePreferential.finishEvent.observe(this, Observer {
            baseModel.refreshPreferential()
            mActivity.onBackPressed()
        })


        // The observers are in place before the request starts.
        viewModel.loadBsItems(baseModel.bsId, baseModel.pointId)

    }

    override fun createBinding(inflater: LayoutInflater): FragmentSinglePreferentialBinding {
        return FragmentSinglePreferentialBinding.inflate(inflater)
    }

    override fun createViewModel(): SingleDiscountViewModel {
        return ViewModelProviders.of(this, null).get(SingleDiscountViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
