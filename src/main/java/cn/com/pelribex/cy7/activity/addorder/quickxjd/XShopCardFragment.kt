/*
 * Shows the order cart as a list backed by the activity-scoped XAddOrderViewModel. It observes
 * shopCardsLive to refresh the XShopCardAdapter and routes each row button to a view-model call,
 * an input dialog or a child activity. Before starting the request or meal screen it records the
 * clicked row in selectedPosition, and onActivityResult uses that index to apply the returned
 * serving way, methods or meal. A long click on a name selects a row to reveal its edit layout.
 * While a row is selected, only that row's buttons act, and an item click or a short touch on the
 * list clears the selection.
 */
package cn.com.pelribex.cy7.activity.addorder.quickxjd

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.ViewDataBinding
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.OrderCallback
import cn.com.pelribex.cy7.activity.addorder.RemarkActivity
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.activity.pricechange.PriceChangeBeforeActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.http.bean.request.Remark
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentXshopCardBinding
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.views.InputDialog
import cn.com.pelribex.cy7.views.SplitDialog
import kotlin.math.abs

class XShopCardFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Request codes matched in onActivityResult, one distinct value per child screen.
     */
    companion object {
        private var requestCodeRequest = 1
        private var requestCodeRemark = 2
        private var requestCodePriceChange = 3
        private var requestCodeMeal = 4
    }

    /**
     * Row whose child button was last handled. onActivityResult reads it for request and meal
     * results, so it must still index the same row when the child screen returns.
     */
    private var selectedPosition = 0
    private var priceChangePosition = 0
    private var viewModel: XAddOrderViewModel? = null
    private var addOrderHost: OrderCallback? = null
    private var downY = 0f
    private var downX = 0f

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateFragmentBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel? {
        return createEmptyViewModel()
    }

    protected override fun initView() {
        // Scoped to the activity, so this instance is shared with the host activity and with any
        // of its fragments that fetch it the same way.
        viewModel = ViewModelProviders.of(mActivity).get(XAddOrderViewModel::class.java)
        val binding = mBinding as FragmentXshopCardBinding
        binding.viewModel = viewModel
        binding.executePendingBindings()


        val adapter = XShopCardAdapter(arrayListOf())
        binding.rlItems.adapter = adapter
        (binding.rlItems.itemAnimator as android.support.v7.widget.SimpleItemAnimator).supportsChangeAnimations = false
        binding.btnBack.setOnClickListener { mActivity.onBackPressed() }
        binding.btnRemark.setOnClickListener {
            val intent = Intent(mActivity, RemarkActivity::class.java)
            intent.putExtra("remark", binding.viewModel!!.remarks)
            startActivityForResult(intent, requestCodeRemark)
        }
        binding.executePendingBindings()
        binding.btnClear.setOnClickListener {
            showConfirmCancelDialog("是否清空菜品？", View.OnClickListener {
                // Runs only when the user confirms the dialog, and passes null to clearCart.
                viewModel!!.clearCart(null)
            }, null)
        }

        // Each emission replaces the whole adapter list, and the observer follows this fragment's
        // lifecycle.
        viewModel!!.shopCardsLive.observe(this, Observer {
            adapter.setNewData(it as List<Any>?)
        })
        adapter.setOnItemChildClickListener { _, view, position ->
            if (adapter.selectedPosition == position || adapter.selectedPosition == -1) {
                // Reached only when no row is selected or the clicked row is the selected one.
                // Clicks on any other row just clear the selection in the else branch.
                selectedPosition = position
                val bean = adapter.data[position] as ShopCardBean
                when (view.id) {
                    R.id.btn_sub -> viewModel!!.deleteItem(position, false)
                    R.id.btn_add -> viewModel!!.confirmItemAdd(position, false)
                    R.id.btn_request -> {
                        val intent = Intent(mActivity, RequestActivity::class.java)
                        intent.putExtra(RequestActivity.itemIdKey, bean)
                        startActivityForResult(intent, requestCodeRequest)
                    }
                    R.id.tv_name -> {
                        // The split dialog starts from the row's quantity. The entered text goes
                        // to updateShopCardPrice only when isFloat accepts it; otherwise the input
                        // is dropped.
                        val dialog = SplitDialog.newInstance(bean.qty.toDouble())
                        dialog.setCallback(InputDialog.InputCallback { text -> if (BigDecimalUtils.isFloat(text)) viewModel!!.updateShopCardPrice(position, text.toDouble()) })
                        dialog.show(childFragmentManager, "splitDialog")
                    }
                    R.id.tv_modify -> {
                        /**
                         * 打开套餐配置界面
                         */
                        val intent = Intent(mActivity, AddMealActivityKt::class.java)
                        // The row is taken from the view model, and the edited result comes back
                        // under requestCodeMeal.
                        intent.putExtra("Item", viewModel!!.getShopCard(position))
                        startActivityForResult(intent, requestCodeMeal)
                    }
                    R.id.tv_del -> {
                        viewModel!!.removeShopCard(position)
                    }
                    R.id.tv_num -> {
                        val dialog = InputDialog()
                        dialog.setTitle("请输入品项数量")
                        dialog.setDefaultValue("" + bean.qty)
                        // The two flags occupy separate bits, so adding them gives a numeric
                        // keyboard that also accepts a decimal point.
                        dialog.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        dialog.setCallback(InputDialog.InputCallback { s ->
                            if (BigDecimalUtils.isFloat(s)) viewModel!!.updateItemQty(position, s.toDouble(), null, false)
                        })
                        dialog.show(childFragmentManager, "InputDialog")
                    }
                }
                // Every handled click also closes any open edit layout.
                adapter.setSelectedPosition(-1)
            } else {
                adapter.setSelectedPosition(-1)
            }
        }
        // Long clicks come only from tv_name on type 1 and 4 rows. Long-clicking the already
        // selected row clears it, because setSelectedPosition toggles.
        adapter.setOnItemChildLongClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            // Returning true consumes the long click.
            true
        }
        adapter.setOnItemClickListener { _, _, _ -> adapter.setSelectedPosition(-1) }
        // Compares the down and up points of each touch on the list to tell a tap from a scroll.
        binding.rlItems.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = event.x
                downY = event.y
            }
            if (event.action == MotionEvent.ACTION_UP) {
                if (v != null && v.id == 0) {
                } else {
                    val moveX = downX - event.x
                    val moveY = downY - event.y
                    // A touch from (100, 200) to (103, 198) moves 3 and 2 pixels, at most 5 on
                    // each axis, so it counts as a tap and clears the selection.
                    if (abs(moveX) > 5 || abs(moveY) > 5) {
                        //移动距离过大 则不隐藏布局
                    } else {
                        adapter.setSelectedPosition(-1)
                    }
                }
            }
            // Returning false leaves the event to the list, so scrolling and row clicks still
            // work.
            false
        }
    }

    protected fun inflateFragmentBinding(inflater: LayoutInflater): FragmentXshopCardBinding {
        return FragmentXshopCardBinding.inflate(inflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeRequest) {
            if (resultCode == Activity.RESULT_OK) {
                // -1 is the fallback when the result carries no serving way id. The whole result
                // applies to the row recorded in selectedPosition.
                val serveWayId = data!!.getLongExtra(RequestActivity.serverWayKey, -1)
                val serveWayName = data!!.getStringExtra(RequestActivity.serverWayNameKey)
                val all = data!!.getBooleanExtra(RequestActivity.allKey, false)
                val requestItems = data!!.getParcelableArrayListExtra<MakeMethod>(RequestActivity.selectRequestKey)
                viewModel!!.setMethodsAndServeWay(selectedPosition, serveWayId, serveWayName, all, requestItems)
            }
        } else if (requestCode == requestCodeRemark) {
            if (resultCode == Activity.RESULT_OK) {
                val remark = data!!.getParcelableArrayListExtra<Remark>("remark")
                // Submission is locked before the new remarks are stored.
                viewModel!!.setSubmitLocked(true)
                viewModel!!.setRemarks(remark)
            }
        } else if (requestCode == requestCodePriceChange) {
            if (resultCode == Activity.RESULT_OK) {
                // -1.0 marks a missing price, and such a result is ignored.
                val afterPrice = data!!.getDoubleExtra(PriceChangeBeforeActivity.getPriceExtraKey(), -1.0)
                if (afterPrice != -1.0) viewModel!!.setCustomPrice(priceChangePosition, afterPrice)
            }
        } else if (requestCode == requestCodeMeal) {
            if (resultCode == Activity.RESULT_OK) {
                // The edited meal replaces the row that opened it.
                viewModel!!.removeShopCard(selectedPosition)
                // Removal runs first, while selectedPosition still points at the row that opened
                // the meal screen.
                viewModel!!.addShopCard(data!!.getParcelableExtra<ShopCardBean>("Item"))
            }
        }
    }

    /**
     * Returns null, so the base fragment holds no view model of its own; the working one is
     * fetched in initView.
     */
    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // Throws ClassCastException if the host activity does not implement OrderCallback.
        addOrderHost = mActivity as OrderCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
