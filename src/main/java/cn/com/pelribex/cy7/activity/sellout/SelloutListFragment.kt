/*
 * Lists sold-out items from the shared SelloutViewModel's selloutLiveData. Each row can be
 * deleted, and the whole list can be cleared behind a confirmation dialog. Whether sellout reasons
 * exist is read once in initView, and that single check decides both the adapter's reason column
 * and the header's visibility. Later changes to selloutReasons are not picked up until the view is
 * rebuilt.
 */
package cn.com.pelribex.cy7.activity.sellout

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentSelloutListBinding
import cn.com.pelribex.cy7.http.bean.ItemSellout
import cn.com.pelribex.cy7.views.ConfirmCancelDialog

class SelloutListFragment : BaseBindingFragment<FragmentSelloutListBinding, EmptyViewModel>() {


    lateinit var adapter: SelloutListAdapter

    override fun createBinding(inflater: LayoutInflater): FragmentSelloutListBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): EmptyViewModel? {
        return getEmptyViewModel()
    }

    lateinit var baseModel: SelloutViewModel

    override fun initView() {
        // This is the same activity-scoped instance that SelloutFragment uses, so both read and
        // change one sellout state.
        baseModel = ViewModelProviders.of(mActivity).get(SelloutViewModel::class.java)
        val items: MutableList<ItemSellout> = mutableListOf()

        // A null or empty selloutReasons gives true, which hides reasons on every row; the `?:
        // true` covers the null case.
        adapter = SelloutListAdapter(items, baseModel.selloutReasons?.isNullOrEmpty() ?: true)

        mBinding.rlItems.adapter = adapter
        mBinding.ivBack.setOnClickListener {
            mActivity.onBackPressed()
        }


        // Every emission replaces the whole list, so removals and clears show up here.
        baseModel.selloutLiveData.observe(this, Observer {
            adapter.setNewData(it)
        })

        // iv_del is the only child view the adapter registers, so any child click is a delete; a
        // null itemId or itemSizeId throws.
        adapter.setOnItemChildClickListener { adapter, view, i ->
            val item = this@SelloutListFragment.adapter.getItem(i) as ItemSellout
            baseModel.removeSellout(item.itemId!!.toLong(), item.itemSizeId!!.toLong())
        }


        mBinding.btnClear.setOnClickListener {
            ConfirmCancelDialog.newInstance().apply {
                setMessage("是否清空沽清品项？")
                // The clear runs only on confirm; cancelling leaves the list as is.
                setOnConfirmListener(View.OnClickListener { baseModel.clearSellouts() })
            }.show(fragmentManager, "ConfirmCancelDialog")
        }
        mBinding.executePendingBindings()

        // `!= false` holds for both null and empty, matching the adapter flag so the header and
        // the column agree.
        if (baseModel.selloutReasons?.isNullOrEmpty() != false) {
            mBinding.tvSelloutReason.visibility = View.GONE
        } else {
            mBinding.tvSelloutReason.visibility = View.VISIBLE
        }

    }


    protected fun inflateBinding(inflater: LayoutInflater): FragmentSelloutListBinding {
        return FragmentSelloutListBinding.inflate(inflater)
    }

    /**
     * Returns null to the base class; state lives in SelloutViewModel.
     */
    protected fun getEmptyViewModel(): EmptyViewModel? {
        return null
    }

}
