/*
 * Shows the methods already picked for an item as one flat list built from the page view model's
 * groups, and lets the user change their quantities. Row child clicks change a method's qty in one
 * of four ways: delete sets it to zero, add asks methodViewModel for the group limit first,
 * subtract lowers it by one, and tapping the number opens an input dialog. After a change, a
 * method at or below zero is unselected and removed from every group. The page model then
 * recalculates with its price, the rows refresh and dismissEvent fires.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.item.method.NewMethodViewModel
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.addorder.request.SelectMethodAdapter
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.databinding.FragmentSelectMethodBinding
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.compatRemoveIf
import cn.com.pelribex.cy7.views.InputDialog
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Description: 选中的做法列表
 */
class SelectedMethodFragment : BaseBindingFragment<FragmentSelectMethodBinding, EmptyViewModel>() {

    /**
     * Set by the host. It is used only for checkGroupLimit. When it is null, errMsg is null, so
     * add and typed quantities go through unchecked.
     */
    var methodViewModel: NewMethodViewModel? = null

    /**
     * Created in initView. The setter is private, but the click listener reaches it through the
     * fragment to reset and refresh rows.
     */
    var adapter: SelectMethodAdapter? = null
        private set

    override fun createBinding(inflater: LayoutInflater): FragmentSelectMethodBinding = FragmentSelectMethodBinding.inflate(inflater)

    override fun createViewModel(): EmptyViewModel? = null

    override fun initView() {

        // Scoped to the activity, so selections are shared with the other item pages.
        val pageViewModel = ViewModelProviders.of(requireActivity()).get(ItemPageViewModel::class.java)

        adapter = SelectMethodAdapter(emptyList())
        adapter!!.setOnItemChildClickListener(SelectedMethodChildClickListener(adapter!!, this, pageViewModel))

        val binding = mBinding as FragmentSelectMethodBinding
        binding.rvItems.adapter = adapter
        binding.rvItems.addItemDecoration(DividerDecoration(mContext, RecyclerView.VERTICAL, resources.getDrawable(R.drawable.divider_d9d9d9)))

        // Clears both the rows and the page model's lists, so the two stay in step, then closes
        // the panel.
        binding.clearText.setOnClickListener {
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            pageViewModel.clearMethodLists()
            pageViewModel.dismissEvent.setValue(true)
        }

        // Flattens the groups in map order, e.g. {A:[m1,m2], B:[m3]} gives [m1,m2,m3].
        val list = ArrayList<MakeMethod>()
        pageViewModel.methodsByGroup.values.forEach {
            list.addAll(it)
        }
        adapter!!.setNewData(list)
    }

    private class SelectedMethodChildClickListener(private val selectAdapter: SelectMethodAdapter,
                                                   private val fragment: SelectedMethodFragment,
                                                   private val pageViewModel: ItemPageViewModel) : BaseQuickAdapter.OnItemChildClickListener {

        override fun onItemChildClick(base: BaseQuickAdapter<*, *>, view: View, position: Int) {

            // A position with no item ends the click with no change.
            val method = selectAdapter.getItem(position) ?: return
            when (view.id) {
                // Zero sends the method into the shared removal step below.
                R.id.iv_del -> method.qty = 0.0
                R.id.rl_add -> {
                    // Checks whether one more unit fits the group's limit, given every selected
                    // method. A non-empty message skips the add without feedback.
                    val errMsg = fragment.methodViewModel?.checkGroupLimit(1.0, method.limitedQty, method.groupId, pageViewModel.collectAllMethods())
                    if (errMsg.isNullOrEmpty()) {
                        method.qty = method.qty + 1
                    }
                }
                R.id.btn_sub -> {
                    // No lower bound here; reaching zero or below triggers removal.
                    method.qty = method.qty - 1
                }
                R.id.tv_num -> {
                    val dialog = InputDialog()
                    dialog.setTitle("请输入做法数量")
                    dialog.setDefaultValue(method.qty.toString())
                    dialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    dialog.setCallback(object : InputDialog.InputCallback {
                        override fun onConfirm(input: String) {
                            if (BigDecimalUtils.isFloat(input)) {
                                // Passes the change, not the new value, e.g. qty 2 and input "5"
                                // checks 3.0.
                                val errMsg = fragment.methodViewModel?.checkGroupLimit(input.toDouble() - method.qty, method.limitedQty, method.groupId, pageViewModel.collectAllMethods())
                                if (errMsg.isNullOrEmpty()) {
                                    method.qty = input.toDouble()
                                    if (method.qty <= 0) {
                                        removeMethod(method)
                                    }
                                    pageViewModel.updateMethodQty(method, pageViewModel.price)
                                    fragment.adapter!!.notifyDataSetChanged()
                                }
                            }
                        }
                    })
                    // Confirm does its own update, so the handler returns here and nothing changes
                    // until the user confirms.
                    dialog.show(fragment.childFragmentManager, "InputDialog")
                    return
                }
            }

            // Removal runs before the price update, so the flat list is rebuilt without the method
            // before rows refresh.
            if (method.qty <= 0) {
                removeMethod(method)
                pageViewModel.dismissEvent.setValue(true)
            }
            // Runs for removed methods too, so the page model sees the zero quantity.
            pageViewModel.updateMethodQty(method, pageViewModel.price)
            fragment.adapter!!.notifyDataSetChanged()
            pageViewModel.dismissEvent.setValue(true)
        }

        /** Unselects the method and removes it from every group. */
        private fun removeMethod(method: MakeMethod) {
            method.isSelected = false

            // Rebuilds the flat list from the groups after removal, so the adapter matches the
            // page model.
            val list = ArrayList<MakeMethod>()
            pageViewModel.methodsByGroup.values.forEach { methods ->
                methods.compatRemoveIf {
                    // Matches by id, so every copy in any group is dropped.
                    it.id == method.id
                }
                list.addAll(methods)
            }

            fragment.adapter!!.setNewData(list)
        }

    }

}
