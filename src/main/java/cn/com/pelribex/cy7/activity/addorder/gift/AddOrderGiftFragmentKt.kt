/*
 * Hosts the gift screen, where a radio group swaps two child fragments in fl_gift, starting with
 * the not-yet-gifted one. Commit asks the gift view model to check the shared cart. The view model
 * then posts either a reason list, which opens a ReasonDialog that reports its pick back through
 * selectReason, or finishEvent, which marks the gift confirmed and goes back. isValid writes the
 * result of splitPresentItems back into the shared cart.
 */
package cn.com.pelribex.cy7.activity.addorder.gift

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.AddOrderViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentAddOrderGiftKtBinding
import cn.com.pelribex.cy7.model.db.tables.DbFreeReason
import cn.com.pelribex.cy7.utils.Checkable
import cn.com.pelribex.cy7.views.reason.ReasonDialog
import cn.com.pelribex.cy7.views.reason.ReasonItem

/**
 * 打赠管理
 */
class AddOrderGiftFragmentKt : BaseBindingFragment<FragmentAddOrderGiftKtBinding, AddOrderGiftViewModelKt>(), Checkable {

    companion object {
        fun createInstance(): AddOrderGiftFragmentKt {
            val bundle = Bundle()
            val fragment = AddOrderGiftFragmentKt()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the activity, so this fragment and its children see the same cart.
     */
    val baseModel: AddOrderViewModel by lazy {
        ViewModelProviders.of(requireActivity(), null).get(AddOrderViewModel::class.java)
    }

    /**
     * Only finishEvent sets this, and isValid passes it on to splitPresentItems.
     */
    private var giftConfirmed = false

    override fun createBinding(inflater: LayoutInflater): FragmentAddOrderGiftKtBinding {
        return FragmentAddOrderGiftKtBinding.inflate(inflater)
    }

    override fun createViewModel(): AddOrderGiftViewModelKt {
        return ViewModelProviders.of(this, null).get(AddOrderGiftViewModelKt::class.java)
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.tvCommit.setOnClickListener {
            // The !! throws if the shared cart LiveData has no value yet.
            viewModel.validateSelection(baseModel.shopCardsLive.value!!)
        }
        binding.rgGroup.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {
                R.id.rb_have_gift -> {
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.fl_gift,
                            AddOrderHasGiftFragment()
                        ).commit()

                }
                R.id.rb_to_gift -> {
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.fl_gift,
                            AddOrderHasNotGiftFragment()
                        ).commit()
                }
            }

        }
        binding.ivBack.setOnClickListener {
            mActivity.onBackPressed()
        }
        binding.executePendingBindings()

        // The first child is always the not-gifted list, whatever the radio group shows as
        // checked.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_gift,
                AddOrderHasNotGiftFragment()
            ).commit()


        // The flag is set before going back, so any later isValid call sees a confirmed gift.
        viewModel.finishEvent.observe(this@AddOrderGiftFragmentKt, Observer {
            giftConfirmed = true
            mActivity.onBackPressed()
        })
        // 监听原因列表，这里显示 DialogFragment
        // A list the view model already holds here was shown before (the page is recreated): only a
        // newly posted one opens the dialog.
        var shownReasons = viewModel.reasonList.value
        // The check compares by identity, so posting the same list object again opens nothing. A
        // null updates shownReasons but shows no dialog.
        viewModel.reasonList.observe(this@AddOrderGiftFragmentKt, Observer { items ->
            // 当收到一个新的列表时，就弹出对话框
            if (items !== shownReasons) {
                shownReasons = items
                items?.let {
                    showReasonDialog(items)
                }
            }
        })
    }

    private fun showReasonDialog(reasons: List<ReasonItem<DbFreeReason>>) {
        val dialog = ReasonDialog<DbFreeReason>().apply {
            setTitle("赠单原因")
            setItems(reasons)
            setListener(object : ReasonDialog.OnReasonSelectedListener<DbFreeReason> {
                // The chosen item and the entered reason text are handed to the view model.
                override fun onReasonSelected(selectedItem: ReasonItem<DbFreeReason>, reason: String) {
                    viewModel.selectReason(selectedItem,reason)
                }
            })
        }

        dialog.show(childFragmentManager, "RadioListDialog")
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call pushes the split cart into the shared model and always returns false.
     */
    override fun isValid(): Boolean {
        baseModel.addShopCards(
            viewModel.splitPresentItems(
                giftConfirmed,
                baseModel.shopCardsLive.value!!
            )
        )
        return false
    }
}
