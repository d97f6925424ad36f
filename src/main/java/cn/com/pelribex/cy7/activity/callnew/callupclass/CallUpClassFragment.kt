/*
 * Shows a checkable list of call-up entries and sends the checked ones, or all of them, back as a
 * call-up request. A CallUpType in the fragment arguments picks the entry kind: items, big classes
 * or small classes. initView reads that type and takes the data from the response of a
 * CallUpClassViewModel got through ViewModelProviders.of(mActivity). It maps each source entry
 * into a CallUpClassBean row for the one adapter. On submit, the checked rows are turned back into
 * the request type for that kind.
 */
package cn.com.pelribex.cy7.activity.callnew.callupclass

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.bean.CallUpClassBean
import cn.com.pelribex.cy7.databinding.CallUpBinding
import cn.com.pelribex.cy7.http.bean.request.CallBigClassList
import cn.com.pelribex.cy7.http.bean.request.CallUpSmallClassRequest
import cn.com.pelribex.cy7.http.bean.response.CallUpItem
import cn.com.pelribex.cy7.utils.AppPrefs

/**
 * Leaves its own view model null; all data and requests go through the shared
 * CallUpClassViewModel.
 */
class CallUpClassFragment : BaseBindingFragment<CallUpBinding, EmptyViewModel>() {


    /**
     * 传进来的类型
     */
    var type: CallUpType? = null
        /**
         * Null when the fragment was built without the argument; the list then stays unfilled and
         * the call-up-selected button does nothing.
         */
        private set


    /**
     * 品项的列表
     */
    var adapter: CallUpClassAdapter? = null
        private set

    companion object {
        /**
         * Bundle key that newInstance writes and initView reads; both must use this same key.
         */
        val typeKey = "CallUpType"

        /**
         * 传参的方法
         */
        fun newInstance(type: CallUpType): CallUpClassFragment {
            val bundle = Bundle().apply {
                // Passed with putSerializable, so CallUpType must be Serializable for the argument
                // to survive.
                putSerializable(typeKey, type)
            }
            return CallUpClassFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): CallUpBinding  = CallUpBinding.inflate(inflater)

    override fun createViewModel(): EmptyViewModel? = null

    override fun initView() {
        // The nullable cast makes a missing argument yield null rather than throw.
        type = arguments?.getSerializable(typeKey) as CallUpType?
        val callUpClassViewModel = ViewModelProviders.of(mActivity).get(CallUpClassViewModel::class.java)
        // Starts with an empty list, which shows the no-item layout until rows are added below.
        adapter = CallUpClassAdapter(arrayListOf())
        val rvItem = binding.rvItem
        rvItem.adapter = adapter
        adapter!!.setEmptyView(R.layout.layout_no_item, binding.rvItem)
        // Tapping a row child flips that row's checkFlg, redraws only that position, then
        // recomputes the select-all icon.
        adapter?.setOnItemChildClickListener { _, view, position ->
            adapter!!.getDatas()[position].checkFlg = !adapter!!.getDatas()[position].checkFlg
            adapter!!.notifyItemChanged(position)
            syncSelectAll(adapter!!.getDatas())
        }


        if (type != null) {
            when (type!!) {
                CallUpType.ItemClass -> {
                    val response = callUpClassViewModel.response
                    // With no response yet, the list stays empty.
                    response?.let {
                        val callUpList = it.callUpList
                        if (callUpList != null) {
                            // The number view is made visible only for item lists.
                            binding.tvNumber.visibility = View.VISIBLE
                            // Clears before adding so a second initView on the same adapter does
                            // not duplicate rows.
                            adapter!!.getDatas().clear()
                            adapter!!.getDatas().addAll(callUpList.map {
                                CallUpClassBean().apply {
                                    itemId = it.itemId
                                    itemName = it.itemName
                                    itemSizeId = it.itemSizeId
                                    scId = it.scId
                                    lastQty = it.lastQty
                                    fromAddTime = it.fromAddTime
                                    methodText = it.methodText
                                }
                            })
                        }
                    }

                }

                CallUpType.BigClass -> {
                    val response = callUpClassViewModel.response
                    response?.let {
                        val callBigClassList = it.callBigClassList
                        if (callBigClassList != null) {
                            adapter!!.getDatas().clear()
                            adapter!!.getDatas().addAll(callBigClassList.map {
                                CallUpClassBean().apply {
                                    // Big class id and count are stored in itemId and lastQty so
                                    // one bean and adapter serve all three kinds; the submit path
                                    // reads the id back from itemId.
                                    itemId = it.bigClassId
                                    itemName = it.bigClassName
                                    lastQty = it.bigClassCount
                                }
                            })
                        }
                    }
                }

                CallUpType.SmallClass -> {
                    val response = callUpClassViewModel.response
                    response?.let {
                        val callUpClassList = it.callUpClassList
                        if (callUpClassList != null) {
                            adapter!!.getDatas().clear()
                            adapter!!.getDatas().addAll(callUpClassList.map {
                                CallUpClassBean().apply {
                                    itemId = it.smallClassId
                                    itemName = it.smallClassName
                                    lastQty = it.count
                                }
                            })
                        }
                    }
                }
            }

            // Whole-list refresh after the data was replaced; the select-all icon is reset to
            // unselected.
            adapter!!.notifyDataSetChanged()
            binding.ivCheck.isSelected = false
        }



        binding?.apply {


            layoutSelectAll.setOnClickListener {
                // Flips the icon first, then copies its new state to every row. For example, 3
                // rows with 1 checked and the icon off become all 3 checked.
                binding.ivCheck.isSelected = !binding.ivCheck.isSelected
                adapter!!.getDatas().forEach {
                    it.checkFlg = binding.ivCheck.isSelected
                }
                adapter!!.notifyDataSetChanged()
            }

            btnCallUpAll.setOnClickListener {
                // Only the call-up-all path checks this permission and stops with a toast when it
                // is missing.
                if (!AppPrefs.hasPointCallUpAuth()) {
                    showToast(getString(R.string.no_permission_function))
                    return@setOnClickListener
                }
                // Sends no lists and true as the fourth argument.
                callUpClassViewModel.requestCallUp(null, null, null, true)
            }

            btnCallUpSelected.setOnClickListener {
                type?.let {
                    when (it) {
                        CallUpType.ItemClass -> {
                            // Only checked rows are sent. Item lists go in the first argument of
                            // requestCallUp, big classes in the second, small classes in the
                            // third.
                            val requestData = adapter?.getDatas()
                                    ?.filter {
                                        it.checkFlg
                                    }?.map {
                                        CallUpItem().apply {
                                            scId = it.scId
                                            itemId = it.itemId
                                            itemSizeId = it.itemSizeId
                                            lastQty = it.lastQty
                                        }
                                    }
                            // An empty selection posts a tip through showTipCenter instead of
                            // sending a request.
                            if (requestData == null || requestData.isEmpty()) {
                                callUpClassViewModel.showTipCenter.value = "请选择品项"
                            } else {
                                callUpClassViewModel.requestCallUp(requestData)
                            }

                        }

                        CallUpType.BigClass -> {
                            val requestData = adapter?.getDatas()
                                    ?.filter {
                                        it.checkFlg
                                    }?.map {
                                        CallBigClassList(it.itemId)
                                    }
                            if (requestData == null || requestData.isEmpty()) {
                                callUpClassViewModel.showTipCenter.value = "请选择品项"
                            } else {
                                callUpClassViewModel.requestCallUp(null, requestData)
                            }
                        }

                        CallUpType.SmallClass -> {
                            val requestData = adapter?.getDatas()
                                    ?.filter {
                                        it.checkFlg
                                    }?.map {
                                        CallUpSmallClassRequest(it.itemId)
                                    }
                            if (requestData == null || requestData.isEmpty()) {
                                callUpClassViewModel.showTipCenter.value = "请选择品项"
                            } else {
                                callUpClassViewModel.requestCallUp(null,null,requestData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the select-all icon to selected only when every row is checked. For example, 2 of 3
     * checked gives false. On an empty list all returns true, so the icon turns selected.
     */
    private fun syncSelectAll(list: List<CallUpClassBean>) {
        val result = list.all {
            it.checkFlg
        }
        if (result) {
            binding.ivCheck.isSelected = true
        } else {
            binding.ivCheck.isSelected = false
        }
    }
}
