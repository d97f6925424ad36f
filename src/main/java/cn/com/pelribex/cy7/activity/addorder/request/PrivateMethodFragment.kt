/*
 * Shows a searchable list of make methods for one order item and writes every quantity change into
 * the activity-wide RequestViewModel. createViewModel first stores the activity-scoped
 * RequestViewModel in base, then returns a CommonViewModel scoped to the parent fragment, which
 * supplies the item list and the search. Clicks on a row or its child views change the row's qty
 * and then call base.addMethod. The list is refilled both when the CommonViewModel LiveData emits
 * and when the search text changes.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import cn.com.pelribex.cy7.base.BaseViewModel
import android.databinding.ViewDataBinding
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.DividerItemDecoration
import android.text.InputType
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.databinding.FragmentPriMethodBinding
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.addAfterTextChanged
import cn.com.pelribex.cy7.views.InputDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class PrivateMethodFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    lateinit var base: RequestViewModel
    override fun createBinding(inflater: LayoutInflater): FragmentPriMethodBinding  = FragmentPriMethodBinding.inflate(inflater)

    /**
     * The also block must run first so that base is set before initView uses it. parentFragment!!
     * means this fragment must be hosted inside another fragment, or this throws.
     */
    override fun createViewModel() = ViewModelProviders.of(requireActivity()).get(RequestViewModel::class.java).also {
        base = it
    }.let {
        ViewModelProviders.of(parentFragment!!).get(CommonViewModel::class.java)
    }
    override fun initView() {
        var methodList = ArrayList<MakeMethod>()
        // The adapter receives base.selectedMethods as well as the list, so both the row data and
        // the activity's selection are available to it.
        var methodAdapter = CommonMethodAdapter(methodList, base.selectedMethods, this)
        methodAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val bean: MakeMethod? = methodAdapter.getItem(position)
            if (bean != null) {
                val count = when (view.id) {
                    R.id.iv_add -> bean.qty + 1
                    R.id.btn_sub -> bean.qty - 1
                    // Typing a number opens a dialog instead of setting qty right away. Text that
                    // BigDecimalUtils.isFloat rejects is ignored and qty stays unchanged.
                    R.id.tv_num -> {
                        val dialog = InputDialog().apply {
                            setTitle("请输入品项数量")
                            setDefaultValue(bean.qty.toString())
                            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                            setCallback(object : InputDialog.InputCallback {
                                override fun onConfirm(text: String) {
                                    if (BigDecimalUtils.isFloat(text)) {
                                        bean.qty = (text.toDouble())
                                        base.addMethod(bean)
                                    }
                                }
                            })
                        }
                        dialog.show(this@PrivateMethodFragment.childFragmentManager, "InputDialog")
                        // Returning here skips the assignment below, so the value only changes
                        // when the dialog is confirmed.
                        return@OnItemChildClickListener
                    }
                    else -> bean.qty
                }
                bean.qty = (count)
                base.addMethod(bean)

            }
        }
        methodAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val bean: MakeMethod? = methodAdapter.getItem(position)
            if (bean != null) {
                // Tapping a row toggles it on or off. For example, qty 0.0 becomes 1.0, and both
                // 1.0 and 2.5 become 0.0.
                val count = if (bean.qty == 0.0) 1.0 else 0.0
                bean.qty = count
                base.addMethod(bean)
            }
        }
        // The cast is needed because binding has the generic ViewDataBinding type, while
        // createBinding builds this concrete binding.
        val pageBinding = binding as FragmentPriMethodBinding
        pageBinding.rvMethod.adapter = methodAdapter
        pageBinding.rvMethod.addItemDecoration(DividerDecoration(context, DividerItemDecoration.VERTICAL, resources.getDrawable(R.drawable.divider_d9d9d9)))
        // Each edit filters the latest LiveData value again from scratch. The filtered list goes
        // only to the adapter and does not change the LiveData.
        pageBinding.layoutSearch!!.etSearch.addAfterTextChanged { s ->
            methodAdapter.setNewData((viewModel as CommonViewModel).searchMethods(s, (viewModel as CommonViewModel).itemMethodLiveData.value))
        }
        pageBinding.layoutSearch.ivClear.setOnClickListener {
            pageBinding.layoutSearch.etSearch.text.clear()
        }
        (viewModel as CommonViewModel).itemMethodLiveData.observe(this, Observer {
            methodAdapter.setNewData(it)
        })
    }

}
