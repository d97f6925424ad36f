/*
 * Shows the tickets already verified for one bsId, pointId and type. The fragment reads those
 * values from its arguments and builds a VerifedCouponViewModel through the factory. It binds that
 * view model to the layout and observes its vouchers LiveData, which refills a VerifyTicketAdapter
 * and updates the count header. The view model starts its request in init, so the observer is the
 * only path by which results reach the screen.
 */
package cn.com.pelribex.cy7.activity.verfymeal

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.settle.pay.verify.VerifyTicketAdapter
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.databinding.FragmentVerfiedCouponBinding

class VerifedCouponFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    companion object {
        /**
         * Stores the values under the same keys obtainViewModel reads back; a fragment created
         * without these arguments fails at arguments!! there.
         */
        fun newInstance(bsId: Long, pointId: Long, type: Int): VerifedCouponFragment {
            val args = Bundle().apply {
                putLong("BSID", bsId)
                putLong("PointId", pointId)
                putInt("Type", type)
            }
            val fragment = VerifedCouponFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    override fun initView() {
        // The adapter starts empty; rows arrive only through the vouchers observer below.
        val adapter = VerifyTicketAdapter(emptyList())
        (binding as FragmentVerfiedCouponBinding).run {
            // These casts depend on createBinding and createViewModel returning
            // FragmentVerfiedCouponBinding and VerifedCouponViewModel.
            viewModel = this@VerifedCouponFragment.viewModel as VerifedCouponViewModel
            rvItems.adapter = adapter
            ivBack.setOnClickListener {
                mActivity.onBackPressed()
            }
        }
        // Applies the viewModel variable to the views now rather than on the next frame.
        binding.executePendingBindings()

        (viewModel as VerifedCouponViewModel).vouchers.observe(this, Observer {
            adapter.setData(it)
            (binding as FragmentVerfiedCouponBinding).tvChecked.text = "已核销券：（共${it!!.size}张）"
        })
    }

    protected fun obtainViewModel(): VerifedCouponViewModel {
        val bsId = arguments!!.getLong("BSID")
        val pointId = arguments!!.getLong("PointId")
        val type = arguments!!.getInt("Type")
        val factory =
            VerifedCouponViewModelFactory(bsId, pointId, type)
        // The factory is used only when no instance exists yet in this fragment's scope, so a
        // recreated fragment gets the same view model and its list without a new request.
        return ViewModelProviders.of(this, factory).get(VerifedCouponViewModel::class.java)
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentVerfiedCouponBinding {
        return FragmentVerfiedCouponBinding.inflate(inflater)
    }
}
