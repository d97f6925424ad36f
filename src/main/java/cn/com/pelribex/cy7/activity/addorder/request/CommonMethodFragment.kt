/*
 * Hosts two linked lists, category titles and the methods of the chosen category, with a search
 * box that filters the current category. Categories come from CommonViewModel, shared with the
 * parent fragment, while quantity edits go through addMethod to the activity-wide
 * RequestViewModel, whose selectedMethods the method adapter observes to redraw. base is assigned
 * only while the view model is created, so initView relies on createViewModel having run first.
 */
package cn.com.pelribex.cy7.activity.addorder.request

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.text.InputType
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.databinding.FragmentCommonMethodBinding
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.model.db.tables.DbMethodClazz
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.addAfterTextChanged
import cn.com.pelribex.cy7.views.InputDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class CommonMethodFragment : BaseBindingFragment<FragmentCommonMethodBinding, CommonViewModel>() {
    lateinit var base: RequestViewModel

    override fun createBinding(inflater: LayoutInflater): FragmentCommonMethodBinding = inflateBinding(inflater)

    override fun createViewModel(): CommonViewModel = obtainCommonViewModel()

    override fun initView() {
        // The fragment is the lifecycle owner, so the adapter's selection observer lives only as
        // long as the fragment.
        val methodAdapter = CommonMethodAdapter(ArrayList(), base.selectedMethods, this)
        methodAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val item = methodAdapter.getItem(position) ?: return@OnItemChildClickListener
            // Each branch changes qty on the list item itself and then passes the whole item to
            // addMethod, not a delta.
            when (view.id) {
                R.id.iv_add -> {
                    item.qty = item.qty + 1
                    base.addMethod(item)
                }
                R.id.btn_sub -> {
                    item.qty = item.qty - 1
                    base.addMethod(item)
                }
                R.id.tv_num -> {

                    InputDialog().apply {
                        setTitle("请输入品项数量")
                        setDefaultValue(item.qty.toString())
                        setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        setCallback(object : InputDialog.InputCallback {
                            override fun onConfirm(value: String) {
                                // Input that isFloat rejects is dropped with no message, and the
                                // quantity stays as it was.
                                if(BigDecimalUtils.isFloat(value)){
                                    item.qty = value.toDouble()
                                    base.addMethod(item)
                                }
                            }
                        })
                    }.show(childFragmentManager, "InputDialog")
                }
                else -> {
                    // Taps on any other child view resend the item with its quantity unchanged.
                    item.qty = item.qty
                    base.addMethod(item)
                }
            }
        }
        methodAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = methodAdapter.getItem(position) ?: return@OnItemClickListener
            // A row tap toggles selection: any nonzero quantity, say 2.5, becomes 0.0, and 0.0
            // becomes 1.0.
            item.qty = if (item.qty == 0.0) 1.0 else 0.0
            base.addMethod(item)
        }
        val titleAdapter= MethodTitleAdapter(mContext, ArrayList())
        titleAdapter.setOnItemClickListener(object : ItemClickListener<DbMethodClazz> {
            override fun onItemClick(holder: BaseViewHolder2, clazz: DbMethodClazz, position: Int) {
                // Picking a category replaces the method list, and the stored position is the
                // category the search box filters later.
                titleAdapter.selectedPosition = position
                methodAdapter.setNewData(clazz.methodList as MutableList<MakeMethod>)
            }

        })
        binding.rvTitle.adapter = titleAdapter
        binding.rvDetail.adapter = methodAdapter
        binding.rvDetail.addItemDecoration(DividerDecoration(mContext, LinearLayoutManager.VERTICAL, resources.getDrawable(R.drawable.divider_d9d9d9)))
        binding.layoutSearch!!.etSearch.addAfterTextChanged {
            // Errors are swallowed, so a selectedPosition outside the category list leaves the
            // current rows shown.
            runCatching {
                methodAdapter.setNewData(viewModel.searchMethods(it.toString(), viewModel.methodClazzLiveData.value?.get(titleAdapter.selectedPosition)?.methodList))
            }
        }
        binding.layoutSearch!!.ivClear.setOnClickListener {
            binding.layoutSearch!!.etSearch.text.clear()
        }
        viewModel.methodClazzLiveData.observe(this, Observer { typeList ->
            titleAdapter.setData(typeList)
            // New category data always shows the first category's methods; a null or empty list
            // updates the titles but leaves the method rows as they were.
            if (typeList != null && typeList.isNotEmpty()) {
                methodAdapter.setNewData(typeList[0].methodList as MutableList<MakeMethod>?)
            }
        })
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentCommonMethodBinding {
        return FragmentCommonMethodBinding.inflate(inflater)
    }

    protected fun obtainCommonViewModel(): CommonViewModel {
        // RequestViewModel 在 Activity 范围共享，CommonViewModel 在父 Fragment 范围共享
        base = ViewModelProviders.of(requireActivity(), null).get(RequestViewModel::class.java)
        // parentFragment is force-unwrapped, so this fragment must sit inside another fragment or
        // this call throws.
        return ViewModelProviders.of(parentFragment!!, null).get(CommonViewModel::class.java)
    }
}
