/*
 * Shows the methods selected in the activity-scoped RequestViewModel and lets the user change
 * their quantities. MethodListObserver passes every change of the selectedMethods LiveData to the
 * adapter as its new data. Row child clicks go to ItemChildClickListener, which changes the
 * MakeMethod's qty in place and hands it back through addMethod. The clear button calls
 * clearSelectedMethods, so the list is only ever rebuilt from the model's emissions.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ViewDataBinding
import android.support.v7.widget.DividerItemDecoration
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.databinding.FragmentSelectMethodBinding
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.views.InputDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class SelectMethodFragment: BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return createEmptyViewModel()
    }

    override fun initView() {
        // Obtaining the model from the activity rather than the fragment shares this
        // RequestViewModel instance with other fragments that get it from the same activity.
        val viewModel = ViewModelProviders.of(requireActivity(), null).get(RequestViewModel::class.java)
        // The adapter starts empty, so rows appear only once selectedMethods emits a value.
        val adapter = SelectMethodAdapter(emptyList())
        adapter.onItemChildClickListener = ItemChildClickListener(adapter, this, viewModel)

        // The cast holds because createBinding returns what inflateBinding produced.
        val binding = mBinding as FragmentSelectMethodBinding
        binding.rvItems.adapter = adapter
        binding.rvItems.addItemDecoration(
            DividerDecoration(mContext,
                DividerItemDecoration.VERTICAL,
                resources.getDrawable(R.drawable.divider_d9d9d9)))
        binding.clearText.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                viewModel.clearSelectedMethods()
            }
        })
        // With the fragment as lifecycle owner, updates reach the adapter only while the fragment
        // is active and stop once it is destroyed.
        viewModel.selectedMethods.observe(this, MethodListObserver(adapter))
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentSelectMethodBinding {
        return FragmentSelectMethodBinding.inflate(inflater)
    }

    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class MethodListObserver<T>(private val adapter: SelectMethodAdapter) : Observer<T> {

        @Suppress("UNCHECKED_CAST")
        override fun onChanged(newValue: T?) {
            // The cast assumes selectedMethods holds an ArrayList of MakeMethod; a null value is
            // passed on to setNewData unchanged.
            applyNewData(newValue as ArrayList<MakeMethod>?)
        }

        private fun applyNewData(newTypes: ArrayList<MakeMethod>?) {
            adapter.setNewData(newTypes)
        }
    }

    class ItemChildClickListener(
        val listAdapter: SelectMethodAdapter,
        private val fragment: SelectMethodFragment,
        private val model: RequestViewModel
    ) : BaseQuickAdapter.OnItemChildClickListener {

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // A click at a position with no item ends here without changing anything.
            val method = listAdapter.getItem(position) ?: return
            when (view.id) {
                // Add and subtract step qty by one, for example 2.0 to 3.0 or 1.0, and the result
                // is reported through addMethod at the end.
                R.id.rl_add -> method.qty = method.qty + 1
                R.id.btn_sub -> method.qty = method.qty - 1
                R.id.iv_del -> {
                    // Delete sets qty to zero rather than removing the row; the row changes only
                    // when the model emits a new list.
                    method.qty = 0.0
                }
                R.id.tv_num -> {
                    // Tapping the number opens a dialog prefilled with the current qty that
                    // accepts decimal input.
                    val dialog = InputDialog()
                    dialog.setTitle("请输入品项数量")
                    dialog.setDefaultValue(method.qty.toString())
                    dialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    dialog.setCallback(object : InputDialog.InputCallback {
                        override fun onConfirm(userInput: String) {
                            // Input that BigDecimalUtils.isFloat rejects is ignored, so qty and
                            // the model stay unchanged.
                            if (BigDecimalUtils.isFloat(userInput)) {
                                method.qty = userInput.toDouble()
                                model.addMethod(method)
                            }
                        }
                    })
                    dialog.show(fragment.childFragmentManager, "InputDialog")
                    // Returning here skips the addMethod below, because the confirm callback
                    // reports the new quantity itself, and only if the input is valid.
                    return
                }

            }
            model.addMethod(method)
        }
    }
}
