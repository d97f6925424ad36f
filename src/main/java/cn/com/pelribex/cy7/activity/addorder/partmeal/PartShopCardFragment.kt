/*
 * Shows the part-meal shopping card as a list and turns taps on its rows into calls on the
 * activity-scoped AddPartMealViewModel, which owns the list and pushes every change back to
 * PartListAdapter through an observer. A long press reveals a row's delete button, and a plain
 * tap, a tap on another row's child or a tap on the list that moves no more than 5 pixels hides it
 * again. For easy-modify items, quantity edits go through a weighing dialog or stock locking;
 * other items use direct increase, decrease, split and input dialogs. Detail edits open
 * RequestActivity for type 1 items and ItemPageActivity for the rest.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Parcelable
import android.support.v7.widget.SimpleItemAnimator
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.dialog.ModifyAdvanceWeightDialog
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentPartShopCardBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.views.InputDialog
import cn.com.pelribex.cy7.views.SplitDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson

class PartShopCardFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * Assigned first thing in initView; every listener below depends on it.
     */
    lateinit private var baseModel: AddPartMealViewModel
    private var selectedIndex = 0
    /**
     * ACTION_DOWN coordinates, kept so ACTION_UP can tell a tap from a scroll.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * Matched in onActivityResult to pick out results coming back from ItemPageActivity.
     */
    private val itemRequestCode = 0x01

    override fun initView() {
        // Activity作用域的ViewModel
        baseModel = ViewModelProviders.of(mActivity).get(AddPartMealViewModel::class.java)

        // Starts empty; the shopCardList observer below fills it.
        val mAdapter = PartListAdapter(ArrayList())
        val dataBinding: FragmentPartShopCardBinding = binding as FragmentPartShopCardBinding
        // Layout expressions read the shared model, and executePendingBindings further down
        // applies them immediately rather than on the next frame.
        dataBinding.viewModel = baseModel

        dataBinding.clearButton.setOnClickListener {
            showConfirmCancelDialog("是否清空菜品？", {
                // Runs only after the user confirms; cancel passes null, so nothing happens.
                baseModel.unlockStockThenClear()
            }, null)
        }

        dataBinding.rlItems.adapter = mAdapter
        (dataBinding.rlItems.itemAnimator as SimpleItemAnimator).let {
            // Without change animations, a row whose quantity changes is rebound in place instead
            // of cross-fading.
            it.supportsChangeAnimations = false
        }
        dataBinding.backButton.setOnClickListener { mActivity.onBackPressed() }

        dataBinding.executePendingBindings()

        // Tied to this fragment's lifecycle; each emission replaces the adapter's data wholesale.
        baseModel.shopCardList.observe(this, ListObserver(mAdapter))

        mAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                // The handler only runs when ClickUtils.isFastClick(100) returns false.
                if (!ClickUtils.isFastClick(100)) {

                    // If another row shows its delete button, this tap only hides it; tapping the
                    // row that owns the button, or any row when none is shown (-1), carries on.
                    if (mAdapter.getSelectedPosition() != position && mAdapter.getSelectedPosition() != -1) {
                        mAdapter.setSelectedPosition(-1)
                        return
                    }
                    selectedIndex = position
                    val bean = mAdapter.data[position] as ShopCardBean

                    // 精简模式（支持简单调盘 且 支持预包装秤）
                    val easyModify = bean.isEnableEasyDiskModifyQty && bean.isAdvanceWeighing
                            && ConfigStore.instance.supportPresetWeighingEnabled()
                            && bean.sizeId == -1L && !(AppPrefs.isQuickModel()) && !baseModel.isWuuorderOrTemp

                    // Every branch checks easyModify first; for example a bean with sizeId 5 is
                    // never easy-modify and always takes the plain view-model path.
                    when (view!!.id) {
                        R.id.btn_request -> openDetail(bean)

                        // Easy-modify items with a bill number lock stock and are removed; the
                        // early return skips the selection reset at the end.
                        R.id.tv_del -> if (easyModify && !bean.billNo.isNullOrEmpty()) {
                            baseModel.lockStockAndRemove(bean, position)
                            return
                        } else {
                            baseModel.removeItemAt(position)
                        }

                        // In easy mode adding opens the weighing dialog instead of incrementing by
                        // one.
                        R.id.btn_add -> if (easyModify) {
                            modifyQty(bean, position, false)
                        } else {
                            baseModel.increaseQty(position, false)
                        }

                        R.id.btn_sub -> {
                            // With isSub true, modifyQty removes an item that has exactly one
                            // material instead of opening the dialog.
                            if (easyModify) {
                                modifyQty(bean, position, true)
                            } else {
                                baseModel.decreaseQty(position, false)
                            }
                        }

                        R.id.tv_name -> {
                            // Splitting is not offered in easy mode; returning here also skips the
                            // selection reset.
                            if (easyModify) return

                            // The dialog starts at the current quantity, and input is applied only
                            // if it parses as a float.
                            val splitDialog = SplitDialog.newInstance(bean.qty)
                            splitDialog.setCallback(object : InputDialog.InputCallback {
                                override fun onConfirm(value: String) {
                                    if (BigDecimalUtils.isFloat(value)) {
                                        baseModel.splitItem(position, value.toDouble())
                                    }
                                }
                            })
                            splitDialog.show(childFragmentManager, "splitDialog")
                        }

                        R.id.tv_num -> {
                            if (easyModify) {
                                // Easy-mode items with material cannot have their quantity edited
                                // here, only deleted and chosen again.
                                if (bean.haveMaterial()) {
                                    showToast("该品项不支持修改数量，请先删除后重新选择")
                                } else {
                                    modifyQty(bean, position, false)
                                }
                            } else {
                                val inputdialog = InputDialog()
                                inputdialog.setTitle("请输入品项数量")
                                inputdialog.setDefaultValue("" + bean.qty)
                                // Decimal input is allowed, but with no signed flag the keyboard
                                // offers no minus sign.
                                inputdialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                                inputdialog.setCallback(object : InputDialog.InputCallback {
                                    override fun onConfirm(value: String) {
                                        if (BigDecimalUtils.isFloat(value)) {
                                            val qty = value.toDouble()
                                            // The plain path passes no weighing result, so the
                                            // third argument is null.
                                            baseModel.updateQty(bean, qty, null)
                                        }
                                    }
                                })
                                inputdialog.show(childFragmentManager, "InputDialog")
                            }
                        }
                    }
                    // Once a click is handled, any visible delete button is hidden.
                    mAdapter.setSelectedPosition(-1)
                }
            }
        }

        // 长按出现删除按钮
        mAdapter.onItemChildLongClickListener = ItemChildLongClickListener(mAdapter)
        // 点一下消失删除按钮
        mAdapter.onItemClickListener = ItemClickListener(mAdapter)
        // Always returns false, so the RecyclerView still scrolls and dispatches item clicks.
        dataBinding.rlItems.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    downX = event.x
                    downY = event.y
                }
                if ((event.action == MotionEvent.ACTION_UP)) {
                    if (v!!.id == 0) {
                        return false
                    }
                    val upX = event.x
                    val upY = event.y
                    // 移动超过5像素视为滑动，不清除选中状态
                    if (Math.abs(downX - upX) > 5 || Math.abs(downY - upY) > 5) {
                        return false
                    }
                    // A still tap anywhere on the list hides the delete button.
                    mAdapter.setSelectedPosition(-1)
                }
                return false
            }
        })
    }

    private fun openDetail(bean: ShopCardBean) {

        // Type 1 items edit serve way and methods in RequestActivity, whose result comes back
        // through the SmartJump callback rather than onActivityResult.
        if (bean.type == 1) {
            val callback = object : SmartJump.ResultCallback {
                override fun onResult(intent: Intent) {
                    // A missing extra gives itemId -1 and isHideServe false.
                    val itemId = intent.getLongExtra(RequestActivity.itemIdKey, -1)
                    val serveWay = intent.getStringExtra(RequestActivity.serverWayNameKey)
                    val isHideServe = intent.getBooleanExtra(RequestActivity.hideServeKey, false)
                    val resultChildList = intent.getParcelableArrayListExtra<Parcelable>(
                            RequestActivity.selectRequestKey)
                    baseModel.applyServeWayAndMethods(bean, itemId, serveWay, isHideServe, resultChildList)
                }
            }

            // The whole bean is passed under RequestActivity.itemIdKey.
            val pairs = arrayOf(Pair(RequestActivity.itemIdKey, bean))
            val intent = Intent(context, RequestActivity::class.java)
            IntentExtras.putExtras(pairs, intent)
            SmartJump.from(this).startForResult(intent, callback)
            return
        }

        // The model remembers which bean is being edited before ItemPageActivity opens, so
        // applyModifyResult later knows its target.
        baseModel.setItemToModify(bean)
        ItemPageActivity.startWithJson(this, baseModel.toJsonParam(bean), itemRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; when data or the extra is absent, Gson returns null and let
        // skips the update.
        if (requestCode == itemRequestCode) {
            try {
                val gson = Gson()
                val result = gson.fromJson(data?.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)
                result?.let {
                    // Any exception from parsing or applying the result is caught and ignored.
                    baseModel.applyModifyResult(result)
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Decreasing an item with exactly one material removes it under a stock lock; otherwise the
     * weighing dialog opens with parameters built from the card.
     */
    private fun modifyQty(bean: ShopCardBean, position: Int, isSub: Boolean) {
        if (bean.materialList != null && bean.materialList.size == 1 && isSub) {
            baseModel.lockStockAndRemove(bean, position)
            return
        }

        val params = baseModel.createMultiParameterFromCard(bean)
        val dialog = ModifyAdvanceWeightDialog.newInstance(params)
        dialog.setConfirmListener(object : ModifyAdvanceWeightDialog.ConfirmListener {
            override fun onConfirm(param: MultiReturnParameter) {
                // The confirmed mainNum becomes the new quantity, and the full dialog result is
                // passed along; a null mainNum throws here.
                baseModel.updateQty(bean, param.mainNum!!.toDouble(), param)
            }
        })
        dialog.show(fragmentManager!!, "ModifyAdvanceWeightDialog")
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentPartShopCardBinding = FragmentPartShopCardBinding.inflate(inflater)

    /**
     * Returning a FragmentPartShopCardBinding is what makes the cast in initView hold.
     */
    override fun createBinding(inflater: LayoutInflater): ViewDataBinding = inflateBinding(inflater)

    protected fun emptyViewModel(): EmptyViewModel = ViewModelProviders.of(this, null).get(EmptyViewModel::class.java)

    /**
     * The fragment's own view model holds nothing; the real state lives in the activity-scoped
     * baseModel.
     */
    override fun createViewModel(): BaseViewModel = emptyViewModel()

    /**
     * Each list emission, including null, is handed straight to the adapter.
     */
    private class ListObserver(private val adapter: PartListAdapter) : Observer<ArrayList<ShopCardBean>> {
        override fun onChanged(t: ArrayList<ShopCardBean>?) {
            adapter.setNewData(t)
        }
    }

    private class ItemClickListener(private val partAdapter: PartListAdapter) : BaseQuickAdapter.OnItemClickListener {

        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
            // A plain tap on a row hides any delete button.
            partAdapter.setSelectedPosition(-1)
        }
    }

    // 长按出现删除按钮
    private class ItemChildLongClickListener(private val partAdapter: PartListAdapter) : BaseQuickAdapter.OnItemChildLongClickListener {
        override fun onItemChildLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
            partAdapter.setSelectedPosition(position)
            // Returning true consumes the long press, so it is not also handled as a click.
            return true
        }
    }

}
