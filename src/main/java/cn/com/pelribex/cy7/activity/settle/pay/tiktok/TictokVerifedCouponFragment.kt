/*
 * Shows the tickets already verified for one record. The three ids in the fragment's arguments go
 * to the view model through CouponViewModelFactory, and the fragment refills a list and a count
 * label each time that view model posts tickets. Create it only through newInstance, because
 * createViewModel reads the same bundle keys and throws when there are no arguments.
 */
package cn.com.pelribex.cy7.activity.settle.pay.tiktok

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater

import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentTiktokVerfiedCouponBinding

class TictokVerifedCouponFragment : BaseBindingFragment<FragmentTiktokVerfiedCouponBinding, TictokVerifedCouponViewModel>(){
    override fun createBinding(inflater: LayoutInflater): FragmentTiktokVerfiedCouponBinding = FragmentTiktokVerfiedCouponBinding.inflate(inflater)
    override fun createViewModel(): TictokVerifedCouponViewModel {
        // These keys must match the ones written in newInstance, and getLong returns 0 for a
        // missing key.
        val bsId=arguments!!.getLong("BSID")
        val pointId=arguments!!.getLong("PointId")
        val type=arguments!!.getInt("Type")
        return ViewModelProviders.of(
            this, CouponViewModelFactory(bsId, pointId, type)
        ).get(TictokVerifedCouponViewModel::class.java)

    }
    override fun initView() {
        val adapter = TiktokVerifyedTicketAdapter(emptyList())
        mBinding.viewModel = viewModel
        mBinding.rvItems.adapter = adapter
        mBinding.ivBack.setOnClickListener {
            hostActivity.onBackPressed()
        }
        mBinding.executePendingBindings()
        viewModel.tickets.observe(this, Observer {
                adapter.setNewData(it)
                // The count is the size of the posted list, which has one entry per ticket code,
                // so tickets with codes A, A and B show 2.
                mBinding.tvChecked.text="已核销券：（共"+it!!.size+"张）"
            })

    }

    companion object {
        fun newInstance(bsId: Long,pointId: Long,type:Int): TictokVerifedCouponFragment {
            val args = Bundle()
            args.putLong("BSID", bsId)
            args.putLong("PointId", pointId)
            args.putInt("Type", type)
            val fragment = TictokVerifedCouponFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
