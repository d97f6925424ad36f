/*
 * Shows the tickets already verified for a given bsId. newInstance stores bsId, pointId and type
 * in the fragment arguments, and buildViewModel reads them back to build the view model through a
 * factory. initView binds that view model, attaches a ticket adapter and observes tickets. Each
 * emission replaces the list and rewrites the header with the ticket count, and the back icon
 * hands off to the activity's back handling.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt

import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater

import cn.com.pelribex.cy7.databinding.FragmentVerfiedMeituanBinding
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.bean.MtTicket

import java.util.HashMap

class VerifedMeiTuanFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties viewCache once the view is destroyed.
        clearCache()
    }

    override fun clearCache() {
        viewCache?.clear()
    }

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateLayout(inflater)
    }

    override fun createViewModel(): BaseViewModel {
        return buildViewModel()
    }

    override fun initView() {
        val adapter = VerifedMeiTuanTicketAdapter(emptyList())
        (mBinding as FragmentVerfiedMeituanBinding).apply {
            viewModel = mViewModel as VerifedMeiTuanViewModel
            rvItems.adapter = adapter
            ivBack.setOnClickListener {
                mActivity.onBackPressed()
            }
            // Applies the viewModel binding at once instead of on the next frame.
            executePendingBindings()
        }
        (mViewModel as VerifedMeiTuanViewModel).tickets.observe(this, object : android.arch.lifecycle.Observer<List<MtTicket>> {
            override fun onChanged(it: List<MtTicket>?) {
                showTickets(it)
            }

            private fun showTickets(list: List<MtTicket>?) {
                adapter.setNewData(list)
                (mBinding as FragmentVerfiedMeituanBinding).tvChecked.text = "已核销券：（共${list!!.size}张）"
            }

        })
    }


    companion object {
        fun newInstance(bsId: Long, pointId: Long, type: Int): VerifedMeiTuanFragment {
            val bundle = Bundle().apply {
                putLong("BSID", bsId)
                putLong("PointId", pointId)
                putInt("Type", type)
            }
            return VerifedMeiTuanFragment().apply {
                arguments = bundle
            }
        }
    }

    protected fun buildViewModel(): VerifedMeiTuanViewModel {
        // Arguments must have been set, as newInstance does, or the !! throws. A missing key reads
        // as 0.
        val bsId = arguments!!.getLong("BSID")
        val pointId = arguments!!.getLong("PointId")
        val type = arguments!!.getInt("Type")

        val vmFactory = VerifedMeiTuanViewModelFactory(bsId, pointId, type)
        // ViewModelProviders reuses an existing instance for this fragment. The factory, and with
        // it the load in the view model's init, runs only on first creation and not after a
        // configuration change.
        return ViewModelProviders.of(this, vmFactory).get(VerifedMeiTuanViewModel::class.java)
    }

    protected fun inflateLayout(inflater: LayoutInflater): FragmentVerfiedMeituanBinding {
        return FragmentVerfiedMeituanBinding.inflate(inflater)
    }

    private var viewCache: HashMap<Any, Any>? = null
}
