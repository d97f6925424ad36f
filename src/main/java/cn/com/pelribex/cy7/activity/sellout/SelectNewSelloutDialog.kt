/*
 * Lets the user choose a sellout duration type and a reason for one SelloutLimitBean, builds an
 * ItemSellout from it, and hands it to OnSelloutSelectedListener on confirm. newInstance stores
 * the bean in the arguments under argItemKey, and initView reads it back. setupAdapters fills both
 * lists from the activity-scoped SelloutViewModel and preselects the first type and the configured
 * default reason. Item clicks write straight into the same ItemSellout that the confirm button
 * sends, so the last tap wins.
 */
package cn.com.pelribex.cy7.activity.sellout

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater

import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.bean.SelloutTypeBean
import cn.com.pelribex.cy7.databinding.DialogSelectNewSelloutBinding
import cn.com.pelribex.cy7.http.bean.ItemSellout
import cn.com.pelribex.cy7.model.db.tables.DbSelloutReason
import cn.com.pelribex.cy7.utils.ConfigStore

class SelectNewSelloutDialog: BaseBindingDialogFragment<DialogSelectNewSelloutBinding, EmptyViewModel>(){
    override fun createBinding(inflater: LayoutInflater?): DialogSelectNewSelloutBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): EmptyViewModel? {
        return emptyViewModel
    }

    lateinit var selloutTypeAdapter: SelloutTypeAdapter
    lateinit var selloutReasonAdapter: SelloutReasonAdapter
    /**
     * When no listener is set, confirm still dismisses the dialog, and the choice is dropped.
     */
    var listener: OnSelloutSelectedListener? = null
        private set


    companion object {
        /**
         * Shared by newInstance and initView, so the bean is always written and read under the
         * same key.
         */
        val argItemKey = "item"
        fun newInstance(item: SelloutLimitBean): SelectNewSelloutDialog{
            val bundle = Bundle()
            bundle.putSerializable(argItemKey,item)
            val instance = SelectNewSelloutDialog()
            instance.arguments = bundle
            return instance
        }
    }

    override fun initView(){
        val binding = this.binding
        binding.ivBack.setOnClickListener { dismiss() }
        // The cast throws if the dialog was created without newInstance, because then the
        // arguments are missing.
        val item = arguments?.getSerializable(argItemKey)as SelloutLimitBean
        binding.tvName.text = item.name

        val viewModel = ViewModelProviders.of(hostActivity).get(SelloutViewModel::class.java)
        // -1 is the type value that the confirm handler treats as no duration chosen.
        val sellout = ItemSellout(item.id.toString(),item.sizeId.toString(),-1,item.name)
        sellout.itemSizeName = item.sizeName

        setupAdapters(sellout, viewModel)
        binding.btnConfirm.setOnClickListener {
            if (sellout.type == -1){
                showToast("请选择沽清时长")
            } else {
                listener?.onSelected(sellout)
                dismiss()
            }
        }
        binding.executePendingBindings()
    }

    private fun setupAdapters(sellout: ItemSellout, viewModel: SelloutViewModel) {
        selloutTypeAdapter = SelloutTypeAdapter(context, arrayListOf())
        // Updates the highlight and writes the tapped type into sellout at once, with no copy
        // taken.
        selloutTypeAdapter.setOnItemClickListener(object : ItemClickListener<SelloutTypeBean> {
            override fun onItemClick(viewHolder: BaseViewHolder2, it: SelloutTypeBean, position: Int) {
                selloutTypeAdapter.selectedPosition = position
                sellout.type = it.type
            }
        })
        binding.rvType.adapter = selloutTypeAdapter
        selloutTypeAdapter.data = viewModel.selloutTypes
        // Position 0 is highlighted and the type is set to 2 directly, without reading that
        // entry's own type value.
        selloutTypeAdapter.selectedPosition = 0
        sellout.type = 2
        selloutReasonAdapter = SelloutReasonAdapter(context, arrayListOf())
        selloutReasonAdapter.setOnItemClickListener(object : ItemClickListener<DbSelloutReason> {
            override fun onItemClick(viewHolder: BaseViewHolder2, it: DbSelloutReason, position: Int) {
                selloutReasonAdapter.selectedPosition = position
                sellout.selloutReasonId = it.id
                sellout.selloutReason = it.reason
            }
        })
        binding.rvReason.adapter = selloutReasonAdapter
        // Each reason whose id equals the configured default is flagged and selected. If several
        // match, the last one wins. If none match, no reason is preselected. If the list is null,
        // the reason list stays empty.
        val list = viewModel.selloutReasons
        if (list != null) {
            for (bean in list) {
                val id = bean.id
                // The default id is fetched again on every loop pass.
                val defId = ConfigStore.instance.getDefaultSelloutReason()
                if (defId != null && id == defId) {
                    bean.defaulReason=true
                    selloutReasonAdapter.selectedPosition = list.indexOf(bean)
                    sellout.selloutReasonId = bean.id
                    sellout.selloutReason = bean.reason
                }
            }
            selloutReasonAdapter.data = list
        }
    }

    protected val emptyViewModel: EmptyViewModel?
        get() = null

    protected fun inflateBinding(inflater: LayoutInflater?): DialogSelectNewSelloutBinding {
        // inflater!! throws if the base class passes null.
        return DialogSelectNewSelloutBinding.inflate(inflater!!)
    }

    fun setOnSelloutSelectedListener(listener: OnSelloutSelectedListener) {
        this.listener = listener
    }

    /**
     * The host implements this to receive the ItemSellout built from the user's choices.
     */
    interface OnSelloutSelectedListener{
        fun onSelected(sellout: ItemSellout)
    }
}
