/*
 * Shows a two-pane picker: a list of method groups (DbMethodClazz) and, beside it, the methods of
 * the chosen group, with a search box that filters that group. Quantity changes from the plus and
 * minus buttons, row taps or a number dialog are written straight into the MakeMethod object and
 * then passed to the activity-scoped RequestBulkViewModel through addMethod. The group data comes
 * from the methodClazzes LiveData of the CommonBulkViewModel scoped to the parent fragment.
 * createViewModel assigns base, and initView reads base throughout, so createViewModel has to run
 * first.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.text.InputType
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.databinding.FragmentCommonMethodBulkBinding
import cn.com.pelribex.cy7.activity.addorder.request.CommonMethodAdapter
import cn.com.pelribex.cy7.activity.addorder.request.MethodTitleAdapter
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.model.db.tables.DbMethodClazz
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.addAfterTextChanged
import cn.com.pelribex.cy7.views.InputDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class CommonMethodBulkFragment : BaseBindingFragment<FragmentCommonMethodBulkBinding, CommonBulkViewModel>() {

    override fun initView() {
        val methodList = mutableListOf<MakeMethod>()
        val methodAdapter = CommonMethodAdapter(methodList,base.selectedMethodsLive,this)
        methodAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, pos ->
            val method = methodAdapter.getItem(pos)
            method?.let {
                when (view.id) {
                    R.id.btn_add -> it.qty += 1.0
                    R.id.btn_sub -> it.qty -= 1.0
                    R.id.tv_num -> {
                        val inputDialog = InputDialog()
                        inputDialog.setTitle("请输入品项数量")
                        inputDialog.setDefaultValue(it.qty.toString())
                        // The decimal flag lets the keypad accept fractional quantities such as
                        // 2.5.
                        inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        inputDialog.setCallback(object : InputDialog.InputCallback {
                            override fun onConfirm(content: String) {
                                // Only text that passes isFloat is applied. For example, "2.5"
                                // sets qty to 2.5 and reports the item, while other text is
                                // ignored.
                                if (BigDecimalUtils.isFloat(content)) {
                                    it.qty = content.toDouble()
                                    base.addMethod(it)
                                }
                            }
                        })
                        inputDialog.show(childFragmentManager,"InputDialog")
                        // Returning here skips the base.addMethod call below, so the dialog path reports
                        // the item only after a confirmed input passes BigDecimalUtils.isFloat;
                        // cancelling or invalid text leaves qty unchanged.
                        return@OnItemChildClickListener
                    }
                }
                // This is reached after btn_add, after btn_sub and for any other child id; for
                // other ids the item is reported with its qty unchanged.
                base.addMethod(it)
            }
        }
        methodAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, pos ->
            methodAdapter.getItem(pos)?.let {
                // A tap toggles the row between selected and cleared: 0.0 becomes 1.0, and any
                // other value, such as 3.5, becomes 0.0.
                it.qty = if (it.qty == 0.0) 1.0 else 0.0
                base.addMethod(it)
            }
        }

        //大标题
        val titleAdapter = MethodTitleAdapter(mContext, mutableListOf())
        titleAdapter.setOnItemClickListener(object : ItemClickListener<DbMethodClazz> {
            override fun onItemClick(holder: BaseViewHolder2, item: DbMethodClazz, position: Int) {
                titleAdapter.setSelectedPosition(position)
                // This replaces the detail list with the clicked group's full method list; any
                // text still in the search box is not applied again.
                methodAdapter.setNewData(item.methodList)
            }
        })

        mBinding.viewModel = base
        mBinding.rvTitle.adapter = titleAdapter
        mBinding.rvDetail.adapter = methodAdapter
        mBinding.rvDetail.addItemDecoration(DividerDecoration(mContext, 1, resources.getDrawable(R.drawable.divider_d9d9d9)))

        //搜索
        mBinding.layoutSearch!!.etSearch.addAfterTextChanged { s ->
            try {
                // The search filters only the currently selected group. Any exception thrown while
                // looking it up or filtering is caught and ignored, which leaves the detail list
                // as it was.
                val selectedMethods = viewModel.methodClazzes.value?.get(titleAdapter.getSelectedPosition())?.methodList
                val filterMethods = viewModel.filterMethods(s.toString(), selectedMethods)
                methodAdapter.setNewData(filterMethods)
            } catch (e: Throwable) {
            }
        }
        //清除搜索
        mBinding.layoutSearch.ivClear.setOnClickListener {
            // Clearing the text fires the search listener above again, this time with empty text.
            mBinding.layoutSearch.etSearch.text.clear()
        }

        // The cover flag lives in the activity-scoped model, so the icon is first synced to its
        // current value and then toggled on each click.
        mBinding.ivCover.isSelected = base.isCover
        mBinding.ivCover.setOnClickListener {
            if(base.isCover){
                base.isCover = false
            }else{
                base.isCover = true
            }
            mBinding.ivCover.isSelected = base.isCover
        }

        //更新标题列表
        viewModel.methodClazzes.observe(this, Observer<List<DbMethodClazz>> {
            // Each emission resets the detail list to the first group's methods, whatever was
            // selected or searched before; a null or empty list leaves the detail list untouched.
            titleAdapter.setData(it)
            //更新详情列表
            if (!it.isNullOrEmpty()) {
                val methods = it.get(0).methodList
                methodAdapter.setNewData(methods)
            }
        })
    }

    override fun createBinding(inflater: LayoutInflater): FragmentCommonMethodBulkBinding= FragmentCommonMethodBulkBinding.inflate(inflater)

    override fun createViewModel(): CommonBulkViewModel {
        // base is shared at activity scope, while the returned model is scoped to the parent
        // fragment.
        base = ViewModelProviders.of(requireActivity()).get(RequestBulkViewModel::class.java)
        return ViewModelProviders.of(parentFragment!!).get(CommonBulkViewModel::class.java)
    }

   /**
    * Assigned in initViewModel, which must run before initView reads it.
    */
   lateinit var  base : RequestBulkViewModel

}
