/*
 * Shows the item-limit list. Its own view model is null; it instead takes the
 * LimitSelloutViewModel owned by its host activity. initView creates the adapter with an empty
 * list and an empty view. It then observes limitsLiveData, replacing the adapter's data on each
 * post, and triggers the first load.
 */
package cn.com.pelribex.cy7.activity.addorder.limitsellout

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.bean.LimitShowBean
import cn.com.pelribex.cy7.databinding.FragmentLimitShowBinding

class LimitShowFragment : BaseBindingFragment<FragmentLimitShowBinding,EmptyViewModel>() {

    var limitShowAdapter: LimitShowAdapter? = null


    override fun createBinding(inflater: LayoutInflater) = FragmentLimitShowBinding.inflate(inflater)

    override   fun createViewModel(): EmptyViewModel? = null

    override fun initView() {
        // With the host activity as owner, the provider returns the same instance the activity
        // created, so loads started by the activity's refresh button reach this observer.
        var model = ViewModelProviders.of(mActivity).get(LimitSelloutViewModel::class.java)
        val list: MutableList<LimitShowBean> = arrayListOf()
        limitShowAdapter = LimitShowAdapter(list).also {
            mBinding.rvLimit.adapter = it
        }
        limitShowAdapter!!.setEmptyView(R.layout.layout_no_item,mBinding.rvLimit)
        // The observer is bound to the fragment's lifecycle, so it receives posts only while the
        // fragment is at least started.
        model.limitsLiveData.observe(this, Observer {
            limitShowAdapter!!.setNewData(it) })


        //启动时加载当前限量商品
        model.loadLimits()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        fun newInstance() = LimitShowFragment()
    }
}
