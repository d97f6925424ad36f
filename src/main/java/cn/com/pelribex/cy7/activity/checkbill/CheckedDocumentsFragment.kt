/*
 * Shows a checked bill's header texts and its list of bills: the fragment gets the
 * CheckedBillViewModel scoped to its host activity, binds its adapter to the list and refills the
 * texts and list whenever that ViewModel's LiveData emits. Its own ViewModel is an EmptyViewModel
 * from the fragment's own scope.
 */
package cn.com.pelribex.cy7.activity.checkbill

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.databinding.CheckedDocumentsBinding
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.bill.detail.CheckedDocumentsAdapter
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.utils.ConfigStore

class CheckedDocumentsFragment : BaseBindingFragment<CheckedDocumentsBinding, EmptyViewModel>(){

    private val adapter = CheckedDocumentsAdapter(mutableListOf())

    override fun createBinding(inflater: LayoutInflater): CheckedDocumentsBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): EmptyViewModel {
        return createEmptyViewModel()
    }

    fun getAdapter(): CheckedDocumentsAdapter {
        return adapter
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Scoping to requireActivity() yields the same instance the activity loads into; scoping
        // to the fragment would yield a separate instance that nothing loads.
        val viewModel= ViewModelProviders.of(requireActivity())[CheckedBillViewModel::class.java]
        binding.itemList.run {
            this.adapter = this@CheckedDocumentsFragment.adapter
        }
        binding.executePendingBindings()

        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.getCheckBill().observe(this, Observer {
            binding.pointNameText.text = it!!.pointName
            binding.openTimeText.text = "开台时间：" + it.openTime
            binding.peopleQtyText.text = "人数：" + it.peopleQty
            // openTimeText is filled in but then hidden on every update.
            binding.openTimeText.visibility = View.GONE
            // the table count is only shown when seat counting is enabled
            if (ConfigStore.instance.useSeatEnabled()){
                binding.tableQtyText.visibility=View.VISIBLE
                binding.tableQtyText.text = "席数：" + it.tableQty
            }

            // setNewData replaces the whole list with the response's bills rather than appending
            // to it.
            this.adapter.setNewData(it.bills)
        })
    }


    protected fun inflateBinding(inflater: LayoutInflater): CheckedDocumentsBinding {
        return CheckedDocumentsBinding.inflate(inflater)
    }

    protected fun createEmptyViewModel(): EmptyViewModel {
        return ViewModelProviders.of(this).get(EmptyViewModel::class.java)
    }
}
