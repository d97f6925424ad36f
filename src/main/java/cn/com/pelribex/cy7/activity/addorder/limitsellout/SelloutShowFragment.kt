/*
 * Shows the sellout list in a RecyclerView, fed by a LimitSelloutViewModel scoped to the host
 * activity rather than to this fragment. initView builds an adapter over an empty list with a
 * no-item placeholder. It then observes selloutLiveData, replacing the adapter's data on each
 * emission, and finally asks the model to load.
 */
package cn.com.pelribex.cy7.activity.addorder.limitsellout

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.databinding.FragmentSelloutShowBinding
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.bean.LimitShowBean

import java.util.ArrayList

class SelloutShowFragment : BaseBindingFragment<FragmentSelloutShowBinding, EmptyViewModel>() {
    private var adapter: cn.com.pelribex.cy7.activity.addorder.limitsellout.SelloutShowAdapter? = null
    companion object{
        fun newInstance(): cn.com.pelribex.cy7.activity.addorder.limitsellout.SelloutShowFragment {
            return cn.com.pelribex.cy7.activity.addorder.limitsellout.SelloutShowFragment()
        }
    }
    override fun createBinding(inflater: LayoutInflater): FragmentSelloutShowBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): EmptyViewModel? {
        return getEmptyViewModel()
    }

    fun getAdapter(): cn.com.pelribex.cy7.activity.addorder.limitsellout.SelloutShowAdapter? {
        return adapter
    }

    /**
     * The adapter is created before the observer is added because updateList reads it through
     * getAdapter()!!.
     */
    override fun initView() {
        val model: LimitSelloutViewModel =
            ViewModelProviders.of(mActivity).get(LimitSelloutViewModel::class.java)
        val list: MutableList<LimitShowBean> = ArrayList()
        adapter = cn.com.pelribex.cy7.activity.addorder.limitsellout.SelloutShowAdapter(list)
         binding.rvSellout.adapter= adapter
        // layout_no_item is shown whenever the list is empty, including before the first load
        // delivers data.
        adapter!!.setEmptyView(R.layout.layout_no_item,binding.rvSellout)

        model.selloutLiveData.observe(
            this,
            object : Observer<List<LimitShowBean>> {

                override fun onChanged(list: List<LimitShowBean>?) {
                    updateList(list)
                }

                fun updateList(list: List<LimitShowBean>?) {
                    // setNewData replaces the whole list rather than appending, and a null list is
                    // passed straight through.
                    getAdapter()!!.setNewData(list)
                }
            })
        model.loadSellouts()
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentSelloutShowBinding {
        return FragmentSelloutShowBinding.inflate(inflater)
    }

    /**
     * Returning null gives this fragment no view model of its own, and createViewModel hands this
     * null back.
     */
    protected fun getEmptyViewModel(): EmptyViewModel? {
        return null
    }
}
