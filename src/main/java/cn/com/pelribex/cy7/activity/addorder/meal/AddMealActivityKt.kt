/*
 * Shows the dishes of one set-meal card in a list, lets the user add, remove or type in
 * quantities, and sends the finished card back to the caller. The view model is built from the
 * intent's card, point id, price flag and modify flag, and its LiveData feeds the adapter and the
 * three price labels. Dishes that need a method choice open ItemPageActivity. selectItem first
 * stores the dish and its row, and onActivityResult reads them back to apply the returned values.
 * Commit only succeeds when checkChoices passes, and then returns the card both as a parcelable
 * and as Gson JSON.
 */
package cn.com.pelribex.cy7.activity.addorder.meal

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.DetailPopupHelper
import cn.com.pelribex.cy7.activity.addorder.factory.AddMealViewModelFactory
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.AddMealBinding
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.views.InputWeightDialog
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson

/**
 * 套餐加菜页面
 */
class AddMealActivityKt : BaseBindingActivity<AddMealBinding, AddMealViewModelKt>() {
    /**
     * Assigned in onCreate before the listeners and observers that use it are registered. The
     * dialog callback and both result handlers refresh rows through it.
     */
    private lateinit var mAdapter: MealItemAdapter
    /**
     * The two request codes tell onActivityResult which path to take: modify results go through
     * the limit check, and add results do not.
     */
    private val modifyRequestCode = 1
    private val addRequestCode = 2

    /**
     * Intent extra names that createViewModel reads. REQUEST_KEY also names the card in the result
     * intent.
     */
    companion object {
        const val REQUEST_KEY = "Item"
        const val POINT_KEY = "pointId"
        const val PRICE_KEY = "priceFlg"
        const val MODIFY_KEY = "isModify"
        // The name VerifyMealActivity passes the card under.
        const val ITEM = REQUEST_KEY
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_meal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the layout's binding expressions the view model and applies them at once, before
        // the list and observers are set up.
        binding.addMealViewModel = viewModel
        binding.executePendingBindings()

        binding.ivBack.setOnClickListener { finish() }
        binding.btnCommit.setOnClickListener {
            if (viewModel.checkChoices()) {
                val intent = Intent()
                val bean = viewModel.buildCardBean()
                intent.putExtra(REQUEST_KEY, bean)
                // The same bean goes out a second time as a JSON string under "ItemJson", so the
                // caller can read either form.
                intent.putExtra("ItemJson", Gson().toJson(bean))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        mAdapter = MealItemAdapter(ArrayList())
        mAdapter.run {
            // 直接点击
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // 加菜
                    R.id.btn_add -> {
                        // A missing row ends the click quietly, and the row refresh at the end of
                        // the listener is skipped as well.
                        val entity = getItem(position) ?: return@setOnItemChildClickListener
                        val item = entity as MealItem
                        // The checks run in order: room to increase, then the buffet limit for the
                        // dish's current total, then whether a method must be chosen.
                        if (!viewModel.canIncreaseQty(item)) {
                            return@setOnItemChildClickListener
                        }
                        if (viewModel.isOverBuffetLimit(item.itemId, item.itemSizeId, viewModel.getTotalQty(item))) {
                            return@setOnItemChildClickListener
                        }
                        if (viewModel.needsMethodSelection(item)) {
                            // Dishes that need a method choice go to the item page with the modify
                            // request code, so the result passes through applyItemResultWithLimit.
                            openItemPageAsJson(item, position)
                        } else {
                            // Otherwise the dish is added in place, with no make methods and a
                            // quantity argument of 0.0.
                            viewModel.addItemQty(item, null, 0.0)
                        }
                    }
                    // 减菜
                    R.id.btn_sub -> {
                        // The row may be null and is passed on as nullable.
                        viewModel.decreaseQty(getItem(position) as MealItem?)
                    }
                    // 进入单品详情
                    R.id.view_bg -> {
                        val item = (getItem(position) as MealItem?)!!
                        if (viewModel.isOverBuffetLimit(item.itemId, item.itemSizeId, viewModel.getTotalQty(item))) {
                            return@setOnItemChildClickListener
                        }
                        // The row's item is deep-copied, so the detail page edits a separate
                        // instance that addItem places at this position; the original row keeps
                        // its own state.
                        val tmpItem = MealItem.deepCopy(item)
                        if (!viewModel.canIncreaseQty(tmpItem)) {
                            return@setOnItemChildClickListener
                        }
                        if (viewModel.needsMethodSelection(tmpItem)) {
                            // Sent with the add request code, so applyItemResult later calls
                            // addItem with this copy at the stored position.
                            openItemPage(position, tmpItem)
                        } else {
                            viewModel.addItem(position, tmpItem, null)
                        }
                    }
                    // 显示详情
                    R.id.iv_detail -> {
                        showItemDetail(view, (getItem(position) as MealItem?)?.detailUrl)
                    }
                    // 修改数量
                    R.id.tv_qty -> {
                        // The dialog opens with the row's item, and onInput runs later, only when
                        // the user confirms.
                        var temp = getItem(position) as MealItem?
                        InputWeightDialog.newInstance(null,temp).apply {
                            setListener(object : InputWeightDialog.OnInputListener{
                                override fun onInput(qty: String, price: String) {
                                    // A quantity that does not parse as a number leaves everything
                                    // unchanged. The price is optional and is used only when it is
                                    // non-empty and numeric.
                                    if(BigDecimalUtils.isFloat(qty)){

                                        if(!TextUtils.isEmpty(price) && BigDecimalUtils.isFloat(price)){
                                            temp!!.specialPrice = price!!.toDouble()
                                        }
                                        // The limit check gets the increase, not the new total.
                                        // For example, entering 3 when the dish's total is 1
                                        // checks an increase of 2.
                                        if(!viewModel.isOverBuffetLimit(
                                                        temp!!.itemId,temp!!.itemSizeId, temp!!.selectedQty, qty!!.toDouble() - viewModel.getTotalQty(temp!!))){
                                            viewModel.setSelectedItem(temp!!,qty.toDouble())
                                            mAdapter.notifyItemChanged(position)
                                        }
                                    }
                                }
                            })
                        }.show(supportFragmentManager,"InputDialog")
                    }
                }
                // Runs only when no branch returned early. For tv_qty it runs as the dialog opens,
                // which is why the dialog callback refreshes the row again itself.
                mAdapter.notifyItemChanged(position)
            }
            // 长按直接进入操作界面
            setOnItemLongClickListener { _, _, position ->
                val entity = (getItem(position) as MultiItemEntity?)!!
                var item: MealItem?
                when (entity.itemType) {
                    // Only rows of item type 2 are treated as MealItem. A long press opens the
                    // item page only for a dish that is already selected.
                    2 -> {
                        item = entity as MealItem
                        if (item.selectedQty > 0) {
                            openItemPageAsJson(item, position)
                        }
                    }
                }
                // Returning false leaves the long press unconsumed.
                false
            }
        }

        binding.rvItems.addItemDecoration(DividerDecoration(this, 1,
            resources.getDrawable(R.drawable.divider_d9d9d9)))

        // Each emission replaces the adapter's whole list.
        viewModel.itemsLiveData.observe(this, Observer { items ->
            mAdapter.setNewData(items)
        })

        binding.rvItems.adapter = mAdapter

        viewModel.priceText.observe(this, Observer { price: String? ->
            binding.tvTotal.text = price
        })

        viewModel.raisePriceText.observe(this, Observer { price: String? ->
            binding.tvAddPrice.text = price
        })

        viewModel.unitPriceText.observe(this, Observer { price ->
            binding.tvSingle.text = price
        })
    }

    /**
     * selectItem must run before the page starts, because onActivityResult reads selectedItem with
     * !! and selectedPosition to know where to apply the result.
     */
    private fun openItemPage(position: Int, item: MealItem) {
        // 谨慎修改
        viewModel.selectItem(item, position)
        val parameter = viewModel.toMultiParameter(item)
        ItemPageActivity.startWithBean(this, parameter, addRequestCode)
    }

    /**
     * Same as openItemPage, but the parameter travels as a JSON string under the modify request
     * code.
     */
    private fun openItemPageAsJson(item: MealItem, position: Int) {
        // 谨慎修改
        viewModel.selectItem(item, position)
        val parameter = viewModel.toMultiParameter(item)
        ItemPageActivity.startWithJson(this, Gson().toJson(parameter), modifyRequestCode)
    }

    /**
     * 应用从操作界面返回的返回值, 返回值必然不能为null
     * @param destItem 操作的单品
     * @param destPosition 操作单品所在点餐列表的位置
     * @param parameter 返回值
     */
    private fun applyItemResult(destItem: MealItem, parameter: MultiReturnParameter, destPosition: Int) {
        // 设置额外价格
        if (!TextUtils.isEmpty(parameter.auxiliaryNum)) {
            // A non-numeric auxiliaryNum throws here, and onActivityResult catches it, so the
            // whole result is dropped.
            destItem.specialPrice = parameter.auxiliaryNum!!.toDouble()
        }
        viewModel.run {
            // Puts the dish at the stored row with the returned make methods, before its quantity
            // is set.
            addItem(destPosition, destItem, parameter.makeMethods)

            // When both are given, mainNum is applied last and wins.
            if (!TextUtils.isEmpty(parameter.modifyNum)) {
                setSelectedItem(destItem, parameter.modifyNum!!.toDouble())
            }
            if (!TextUtils.isEmpty(parameter.mainNum)) {
                setSelectedItem(destItem, parameter.mainNum!!.toDouble())
            }
            destItem.serveWayId = parameter.serveWayId
            // The name is looked up from the returned id, so the id and the name shown stay
            // paired.
            destItem.serveWayName = getServeWayName(parameter.serveWayId)
            // When the serve way is for all, it is copied to every MealItem with a quantity above
            // zero and the whole list is redrawn. Otherwise only this row is refreshed.
            if(parameter.isServeWayForAll){
                items?.let {
                    for(item: MultiItemEntity in it){
                        if(item is MealItem){
                            if(item.selectedQty > 0 ) {
                                item.serveWayId = destItem.serveWayId
                                item.serveWayName = destItem.serveWayName
                            }
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }else {
                mAdapter.notifyItemChanged(destPosition)
            }
        }
    }

    /**
     *
     *限量限制
     */
    private fun applyItemResultWithLimit(destItem: MealItem, parameter: MultiReturnParameter, destPosition: Int) {

        // Compares the returned main quantity with limitQty; -1.0 means no limit. A missing or
        // empty mainNum skips this comparison.
        if (!TextUtils.isEmpty(parameter.mainNum) && parameter.mainNum!!.toDouble() > destItem.limitQty && destItem.limitQty != -1.0) {
            // Nothing from the result is applied in this branch. For example, with limitQty 5 a
            // mainNum of "6" only shows the toast.
            showShortToast("超出限量数量")
        } else {
            if (!TextUtils.isEmpty(parameter.auxiliaryNum)) {
                destItem.specialPrice = parameter.auxiliaryNum!!.toDouble()
            }
            viewModel.run {
                // Adds with the returned modify quantity, then the two setSelectedItem calls below
                // overwrite the quantity; mainNum is applied last, so when both are present
                // mainNum wins.
                addItemQty(destItem, parameter.makeMethods, parameter.modifyNum?.toDouble()?:0.0)

                if (!TextUtils.isEmpty(parameter.modifyNum)) {
                    setSelectedItem(destItem, parameter.modifyNum?.toDouble()?:0.0)
                }
                if (!TextUtils.isEmpty(parameter.mainNum)) {
                    setSelectedItem(destItem, parameter.mainNum?.toDouble()?:0.0)
                }
                // The serve way is handled as in applyItemResult, but only when the limit check
                // passed.
                destItem.serveWayId = parameter.serveWayId
                destItem.serveWayName = getServeWayName(parameter.serveWayId)
                if(parameter.isServeWayForAll){
                    items?.let {
                        for(item: MultiItemEntity in it){
                            if(item is MealItem){
                                if(item.selectedQty > 0 ) {
                                    item.serveWayId = destItem.serveWayId
                                    item.serveWayName = destItem.serveWayName
                                }
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }else {
                    mAdapter.notifyItemChanged(destPosition)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or a result code other than RESULT_OK, are ignored.
        if (requestCode == modifyRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // 处理操作界面数据
                try {
                    // A missing extra, bad JSON, a null parameter or a null selectedItem all end
                    // up in the catch. The error is printed and the list stays as it was.
                    val parameter = Gson().fromJson(data?.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)
                    applyItemResultWithLimit(viewModel.selectedItem!!, parameter, viewModel.selectedPosition)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == addRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // 处理操作界面数据
                try {
                    val parameter = Gson().fromJson(data?.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)
                    applyItemResult(viewModel.selectedItem!!, parameter, viewModel.selectedPosition)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A null url shows nothing.
     */
    private fun showItemDetail(view: View, url:String?) {
        url?.run{
            DetailPopupHelper().showDetail(this@AddMealActivityKt, view, url)
        }
    }

    /**
     * 创建加菜ViewModel
     */
    override fun createViewModel(): AddMealViewModelKt {
        // The extras fall back to null, 0L, 0 and false. ViewModelProviders reuses an existing
        // view model for this activity, so the factory only runs when none exists yet.
        val bean = intent.getParcelableExtra<ShopCardBean>(AddMealActivityKt.REQUEST_KEY)
        return ViewModelProviders.of(this, AddMealViewModelFactory(bean, // 菜品列表
                intent.getLongExtra(AddMealActivityKt.POINT_KEY, 0L), // 点单Id
                intent.getIntExtra(AddMealActivityKt.PRICE_KEY, 0), // 价格标识
                intent.getBooleanExtra(AddMealActivityKt.MODIFY_KEY, false)) // 是否需要修改已点菜品
        )[AddMealViewModelKt::class.java]
    }

}
