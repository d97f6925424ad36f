/*
 * Shows a two-pane picker: tabs of DbMethodGroup from CommonViewModel.methodGroupLiveData, and the
 * methods of the chosen group. Each edit changes method.qty: a row tap toggles it between 0 and 1,
 * the buttons step it by one, and the number opens a dialog. The method is then sent to
 * RequestViewModel.addGroupMethod with currentMethodGroup. The activity-scoped selectedMethods
 * LiveData feeds the resulting selection back to the adapter, which rebinds every row.
 * createViewModel assigns base, so it must run before initView uses it.
 */
package cn.com.pelribex.cy7.activity.addorder.request.group

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.text.InputType
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.CommonViewModel
import cn.com.pelribex.cy7.activity.addorder.request.RequestViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.databinding.FragmentGroupMethodBinding
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.addAfterTextChanged
import cn.com.pelribex.cy7.views.InputDialog

class GroupMethodFragment: BaseBindingFragment<FragmentGroupMethodBinding, CommonViewModel>() {

    /**
     * Activity-scoped, so every component that gets RequestViewModel from the same activity sees
     * the same selection.
     */
    lateinit var base: RequestViewModel

    /**
     * Set from the first group of each emitted list and on every tab tap; row clicks attach their
     * method to this group.
     */
    lateinit var currentMethodGroup: DbMethodGroup


    override fun createBinding(inflater: LayoutInflater): FragmentGroupMethodBinding =
        FragmentGroupMethodBinding.inflate(inflater)

    override fun initView() {
        val adapter = GroupMethodAdapter(ArrayList<MakeMethod>(), true)
        adapter.setOnItemChildClickListener { _, view, position ->

            val method = adapter.getItem(position)
            // Ends the handler when the position has no item.
            method ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.btn_add -> method.qty = method.qty + 1
                R.id.btn_sub -> method.qty = method.qty - 1
                // Returns early because qty is written only on confirm; text that
                // BigDecimalUtils.isFloat rejects leaves the quantity unchanged.
                R.id.tv_num -> {
                    val input = InputDialog().apply {
                        setTitle(this@GroupMethodFragment.getString(R.string.intput_item_num))
                        setDefaultValue("${method.qty}")
                        setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        setCallback(object : InputDialog.InputCallback {
                            override fun onConfirm(text: String) {
                                if (BigDecimalUtils.isFloat(text)) {
                                    method.qty = text.toDouble()
                                    base.addGroupMethod(method, currentMethodGroup)
                                }
                            }
                        })
                    }
                    input.show(childFragmentManager, "InputDialog")
                    return@setOnItemChildClickListener
                }
            }
            // Reached only after the add or subtract button has changed qty.
            base.addGroupMethod(method, currentMethodGroup)
        }
        adapter.setOnItemClickListener { _, _, position ->

            val method = adapter.getItem(position)
            method?.let {
                // A quantity of 0 becomes 1; any other value, for example 2.5, becomes 0.
                it.qty=if(it.qty==0.0) 1.0 else 0.0
                base.addGroupMethod(method, currentMethodGroup)
            }

        }


        // Any change to the shared selection rebinds all rows, so a quantity edit shows up only
        // after RequestViewModel publishes it.
        base.selectedMethods.observe(this, Observer {
            adapter.setSelectedMethods(it)
            adapter.notifyDataSetChanged()
        })

        val titleAdapter = GroupTitleAdapter(mContext, ArrayList())
        titleAdapter.setOnItemClickListener(object : ItemClickListener<DbMethodGroup> {
            override fun onItemClick(holder: BaseViewHolder2, data: DbMethodGroup, position: Int) {
                // Tab, current group, rows and indicator mode are updated together so they keep
                // pointing at the same group.
                titleAdapter.setSelectedPosition(position)
                currentMethodGroup=data
                adapter.setNewData(data.methodList)
                adapter.setSelectMode(data.selectModel)
            }
        })


        binding.rvTitle.adapter = titleAdapter
        binding.rvDetail.adapter = adapter
        binding.rvDetail.addItemDecoration(
            DividerDecoration(
                mContext,
                1,
                resources.getDrawable(R.drawable.divider_d9d9d9)
            )
        )


        // Searches within the group at titleAdapter's selected position, and the result replaces
        // the rows shown.
        binding.layoutSearch!!.etSearch.addAfterTextChanged {

            try {
                val methodGroups = viewModel.methodGroupLiveData.value
                val dbMethodGroup = methodGroups?.get(titleAdapter.getSelectedPosition())
                val methods = dbMethodGroup?.methodList;
                adapter.setNewData(viewModel.searchMethods(it,methods))
            }catch (e:Throwable){
                // a failed search leaves the list as it is
            }

        }
        binding.layoutSearch.ivClear.setOnClickListener {
            // Clearing the text fires the text listener again, so the list is searched anew with
            // empty text.
            binding.layoutSearch.etSearch.text.clear()
        }

        viewModel.methodGroupLiveData.observe(this, Observer {

            titleAdapter.setData(it)
            //默认列表
            if (!it.isNullOrEmpty()) {
                // The first group becomes current on each emission, but the tab highlight keeps
                // whatever position titleAdapter already had.
                currentMethodGroup=it!![0]
                adapter.setNewData(it[0].methodList)
                adapter.setSelectMode(it[0].selectModel)
            }

            // Every emission, including one with no groups, is forwarded to RequestViewModel.
            base.setGroupMethodList(it!!)
        })
    }

    override fun createViewModel(): CommonViewModel {
        base = ViewModelProviders.of(requireActivity()).get(RequestViewModel::class.java)
        // CommonViewModel is scoped to the parent fragment, so this fragment must be nested, and
        // sibling children of that parent share the same instance.
        return ViewModelProviders.of(parentFragment!!).get(CommonViewModel::class.java)

    }

}
