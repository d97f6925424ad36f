/*
 * Shows one of two lists of StopFoodItem rows, picked by a type string passed through newInstance,
 * and lets the user check rows and send stop or restore requests. The data comes from a
 * StopFoodViewModel scoped to the host activity, so every fragment of either type under one
 * activity reads the same viewData and writes to the same nameLiveData. initView reads the type,
 * binds the adapter, observes viewData to refill rows, and wires the select-all, whole-table and
 * selected-items buttons. Each button either posts a message to nameLiveData or calls
 * updateStopFood, and selection lives only in each item's checkFlg.
 */
package cn.com.pelribex.cy7.activity.stopfood

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentStopFoodBinding
import cn.com.pelribex.cy7.http.bean.response.StopFoodItem
import cn.com.pelribex.cy7.http.bean.response.StopFoodViewResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * binding and mActivity used below are inherited from BaseBindingFragment rather than declared
 * here.
 */
class StopFoodFragment : BaseBindingFragment<FragmentStopFoodBinding, EmptyViewModel>() {

    override fun createBinding(inflater: LayoutInflater): FragmentStopFoodBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): EmptyViewModel? {
        // Returns null through createEmptyViewModel, so this fragment supplies no EmptyViewModel;
        // the list data comes from the StopFoodViewModel fetched in initView.
        return createEmptyViewModel()
    }

    companion object Factory{
        private var TYPE_KEY = "stopFoodType"

        val typeKey: String
            get() {
                return TYPE_KEY
            }

        /**
         * The type is stored under TYPE_KEY in the arguments and read back in initView; only
         * "stopFood" and "unStopFood" fill the list or trigger requests, and any other value
         * leaves the list empty.
         */
        fun newInstance(type:String): StopFoodFragment {
            var s = StopFoodFragment();
            var bundle = Bundle().apply {
                putString(TYPE_KEY,type)
            }
            s.arguments = bundle
            return s
        }
    }

    private var type:String? = null

    private var adapter:StopFoodAdapter? = null

    override fun initView() {
        type = arguments?.getString(TYPE_KEY )
        // Scoped to mActivity rather than this fragment, so all fragments in the same activity
        // share this instance and its viewData.
        val stopFoodViewModel: StopFoodViewModel = ViewModelProviders.of(mActivity).get(StopFoodViewModel::class.java)
        adapter = StopFoodAdapter(ArrayList<StopFoodItem>())
        binding.rvItem.adapter = adapter
        // The no-item layout appears whenever the adapter holds zero rows, including before the
        // first emission.
        adapter!!.setEmptyView(R.layout.layout_no_item,binding.rvItem)

        stopFoodViewModel.viewData.observe(this, object : Observer<StopFoodViewResponse> {
            override fun onChanged(t: StopFoodViewResponse?) {
                var response = t
                if (type != null){
                    if ("stopFood" == type){
                        // A null list leaves the current rows in place rather than clearing them.
                        response?.stopFoodList?.let {
                            adapter!!.items.clear()
                            adapter!!.items.addAll(it)
                            adapter!!.notifyDataSetChanged()
                        }
                    }else if ("unStopFood" == type){
                        response?.unStopFoodList?.let {
                            adapter!!.items.clear()
                            adapter!!.items.addAll(it)
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                    // Set again on every emission, replacing the previous listener. A tap on a row
                    // child flips that row's checkFlg, redraws only that row and recomputes the
                    // select-all box.
                    adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
                        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                            this@StopFoodFragment.adapter!!.items[position].checkFlg = !this@StopFoodFragment.adapter!!.items[position].checkFlg
                            this@StopFoodFragment.adapter!!.notifyItemChanged(position)
                            updateCheckState(this@StopFoodFragment.adapter!!.items)
                        }
                    })
                    // Fresh data always arrives with the select-all box cleared, even if incoming
                    // items already have checkFlg set.
                    binding.ivCheck.isSelected = false
                }
            }
        })

        binding?.run {
            this?.checkAll?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Toggles the box first, then copies its new state to every row; for example,
                    // three rows with one checked all become checked when the box turns on.
                    binding.ivCheck.isSelected = !binding.ivCheck.isSelected
                    adapter!!.items.map {
                        it.checkFlg = binding.ivCheck.isSelected
                    }
                    adapter!!.notifyDataSetChanged()
                }

            })
            this?.cancelWholeTable?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    type?.let {
                        when(it){
                            "stopFood" ->{
                                 // Reads the current value directly; if nothing has been emitted
                                 // yet, res is null and the message branch runs.
                                 var res:StopFoodViewResponse? = stopFoodViewModel.viewData.value as StopFoodViewResponse?
                                if (res?.stopFoodList == null || res?.stopFoodList?.isEmpty()!!){
                                    stopFoodViewModel?.nameLiveData!!.value = "无已停品项"
                                }else {
                                    // With a non-empty list this tab passes 2, and the unStopFood
                                    // tab passes 1, both without item ids.
                                    stopFoodViewModel?.updateStopFood(2)
                                }
                            }
                            "unStopFood" ->{
                                var res:StopFoodViewResponse? = stopFoodViewModel.viewData.value as StopFoodViewResponse?
                                if (res?.unStopFoodList == null || res?.unStopFoodList?.isEmpty()!!){
                                    stopFoodViewModel?.nameLiveData!!.value = "无可停品项"
                                }else {
                                    stopFoodViewModel?.updateStopFood(1)
                                }
                            }
                            else ->{
                            }
                        }
                    }
                }

            })

            this?.cancelStopFood?.setOnClickListener(object  : View.OnClickListener{
                override fun onClick(v: View?) {
                    type?.let {
                        var checkList:List<String>? = null
                        when(it){
                            "unStopFood" -> {
                                // Collects ids of checked rows only; a row with a null id
                                // contributes an empty string instead of being skipped.
                                checkList = adapter?.items?.filter {
                                    it.checkFlg
                                }?.map {
                                    it.id ?: ""
                                }

                                if ( checkList == null || checkList?.isEmpty()!!){
                                    stopFoodViewModel?.nameLiveData!!.value = "请选择品项"
                                }else {
                                    // Here the checked ids go out as stopItemIds, while the
                                    // stopFood tab sends them as unStopItemIds; both pass
                                    // isStopFood 0.
                                    stopFoodViewModel?.updateStopFood(isStopFood = 0,stopItemIds = checkList?.toMutableList())
                                }
                            }
                            "stopFood" ->{
                                checkList = adapter?.items?.filter {
                                    it.checkFlg
                                }?.map {
                                    it.id ?: ""
                                }

                                if ( checkList == null || checkList?.isEmpty()!!){
                                    stopFoodViewModel?.nameLiveData!!.value = "请选择品项"
                                }else {
                                    stopFoodViewModel?.updateStopFood(isStopFood = 0,unStopItemIds = checkList?.toMutableList())
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
            })
        }

        // Only the stopFood tab swaps the two button labels; any other type keeps the layout's
        // text.
        if ("stopFood" == type){
            binding.cancelStopFood.text = mActivity.getText(R.string.cancel_stop_food)
            binding.cancelWholeTable.text = mActivity.getText(R.string.cancel_stop_whole_table)
        }

    }

    // Marks the select-all box only when every item is checked
    private fun updateCheckState(list: List<StopFoodItem>) {
        // An empty list leaves isCheck true, so the box ends selected; with rows checked, checked,
        // unchecked it ends false.
        var isCheck = true
        list.map {
            if (!it.checkFlg)
                isCheck =  false
        }
        binding.ivCheck.isSelected = isCheck
    }




    protected fun inflateBinding(inflater: LayoutInflater): FragmentStopFoodBinding {
        return FragmentStopFoodBinding.inflate(inflater)
    }

    /**
     * Always null; createViewModel returns this value unchanged.
     */
    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
