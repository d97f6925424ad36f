/*
 * Runs an add-more-dishes ordering page with a category list on the left, an item list on the
 * right and a search panel. Scrolling the item list updates a floating category header and the
 * left selection, and tapping a category scrolls the item list to it. Taps on item rows add items,
 * remove them, take a typed quantity or open a detail page. The detail page reports back through
 * onActivityResult, with request code 2001 for a new item and 2 for an edited cart entry. Each id
 * posted on selectedIdLiveData makes the fragment reload that item's quantity from ShoppingCart in
 * both lists.
 */
package cn.com.pelribex.cy7.activity.addorder.neweatmore

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.ViewDataBinding
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.DetailPopupHelper
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart
import cn.com.pelribex.cy7.activity.addorder.item.AbsDetailFragment
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.base.BaseViewModelKt
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentItemPageNeweatBinding
import cn.com.pelribex.cy7.utils.ConfigKeys
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.isFloat
import cn.com.pelribex.cy7.views.InputWeightDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import io.reactivex.functions.Predicate
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.g.a.a.a.c_2
import com.g.a.a.a.d_2
import com.g.a.a.d.a_2

/**
 * Pairs FragmentItemPageNeweatBinding with NewEatViewModel through the base class. The lateinit
 * fields are set in initViews, so nothing may use the adapters or keyboardUtil before that method
 * runs.
 */
class NewEatFragment : AbsDetailFragment<FragmentItemPageNeweatBinding, NewEatViewModel>() {
    lateinit var rightItemAdapter: NewEatRightItemAdapter
    lateinit var searchItemAdapter: NewEatRightItemAdapter
    /**
     * Assigned in setupKeyboard, which is the last step of initViews. The cancel button listener
     * reads it, and that listener is only reachable once initViews has finished.
     */
    lateinit var keyboardUtil: a_2


    /**
     * Height of the floating tvName header, re-read on every scroll state change of rvDetail. It
     * starts at 0.
     */
    private var headerHeight = 0
    /**
     * Adapter position of the first visible row of rvDetail as last seen by onScrolled. It starts
     * at -1, so the first header check looks at position 0.
     */
    private var currentPosition = -1
    /**
     * Captured in the search observer's onSubscribe so that onDestroyView can end the stream.
     */
    private var searchDisposable: Disposable? = null
    override fun createBinding(inflater: LayoutInflater): FragmentItemPageNeweatBinding {
        return inflateBinding(inflater)
    }

    override fun initViewModel(): NewEatViewModel {
        return createNewEatViewModel()
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentItemPageNeweatBinding {
        return FragmentItemPageNeweatBinding.inflate(inflater)
    }

    protected fun createNewEatViewModel(): NewEatViewModel {
        return createViewModel(
            NewEatViewModel::class.java
        )
    }

    /**
     * The item load starts only when the page view model carries a parameter. Otherwise both lists
     * stay empty until the LiveData emits.
     */
    override fun initViews() {
        pageViewModel?.parameter?.let {
            mModel.loadItems(it)
        }

        val clazzAdapter =
            LeftCategoryAdapter(mModel, arrayListOf())
        rightItemAdapter = NewEatRightItemAdapter(arrayListOf<RightItemBean>())
        searchItemAdapter = NewEatRightItemAdapter(arrayListOf<RightItemBean>())

        mBinding.apply {
            viewModel = this@NewEatFragment.mModel
            
            rvClazz.adapter = clazzAdapter
            rvDetail.adapter = rightItemAdapter
            rvSearch.adapter = searchItemAdapter
            rvDetail.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    headerHeight = tvName.height

                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager

                    // View type 1 is a category header row; child clicks on it are ignored below.
                    // When the row after the current first row is a header and its top comes
                    // within headerHeight of the list top, tvName moves up by the overlap so the
                    // next header pushes it out. For example, headerHeight 60 and top 20 give y =
                    // -40.
                    if (rightItemAdapter.getItemViewType(currentPosition + 1) == 1) {
                        layoutManager.findViewByPosition(currentPosition + 1)
                            ?.let {
                                if (it.top <= headerHeight) {
                                    tvName.y =
                                        (-(headerHeight - it.top)).toFloat()
                                } else {
                                    tvName.y = 0f
                                }

                            }
                    }
                    val position =
                        layoutManager.findFirstVisibleItemPosition()
                    // Only a change of first visible row resets the header offset, sets its text
                    // to that row's clazzName and moves the left selection to the row's
                    // smallClassId. A null smallClassId throws at the !!.
                    if (currentPosition != position && position != -1) {
                        currentPosition = position
                        tvName.y = 0f
                        tvName.text =
                            (rightItemAdapter.data[position] as RightItemBean).clazzName
                        clazzAdapter.setSelectedPosition(this@NewEatFragment.mModel.indexOfClazzById((rightItemAdapter.data[position] as RightItemBean).smallClassId!!))
                    }
                }
            })

            // The search button and the cancel button swap the add panel and the search panel.
            // Cancel also calls keyboardUtil.a().
            btnSearch.setOnClickListener {
                clAdd.visibility = View.GONE
                llSearch.visibility = View.VISIBLE
            }

            btnCancel.setOnClickListener {
                clAdd.visibility = View.VISIBLE
                llSearch.visibility = View.GONE
                keyboardUtil.a()
            }

            executePendingBindings()
        }
        mModel.clazzList.observe(this, Observer {
            clazzAdapter.setData(it)
        })
        // A null list emitted on itemList throws at the !!.
        mModel.itemList.observe(this, Observer {
            rightItemAdapter.setNewData(it!!)
        })

        // Selects the tapped category and shows its code in the header. It then puts the row index
        // from indexOfItemByClazz at the very top of rvDetail.
        clazzAdapter.setOnItemClickListener(object : ItemClickListener<OrderOption> {
            override fun onItemClick(holder: BaseViewHolder2, data: OrderOption, position: Int) {
                clazzAdapter.setSelectedPosition(position)
                mBinding.tvName.text = data.code
                scrollToPosition(
                    mBinding.rvDetail,
                    mModel.indexOfItemByClazz(data)
                )
            }
        })
        // Refreshes the changed item in the visible part of both lists. The whole category list is
        // then redrawn, not just one row.
        mModel.selectedIdLiveData.observe(this, Observer {
            updateRightBeanById(it!!)
            updateSearchBeanById(it)
            clazzAdapter.notifyDataSetChanged()
        })
        // Both lists send child clicks to handleChildClick, except clicks on header rows.
        rightItemAdapter.setOnItemChildClickListener({ adapter, view, position ->
            if (adapter.getItemViewType(position) != 1) {
                handleChildClick(view, adapter, position)
            }
        })
        searchItemAdapter.setOnItemChildClickListener({ adapter, view, position ->
            if (adapter.getItemViewType(position) != 1) {
                handleChildClick(view, adapter, position)
            }
        })

        // Long press works on the main list only. It opens the sub-item dialog when the item has
        // several cart entries. If the item instead has qty 0 or a child entry in the cart,
        // nothing happens. Otherwise a long press on the name opens the item's cart entry for
        // editing, if one exists. Returning false leaves the long click unconsumed.
        rightItemAdapter.setOnItemChildLongClickListener({ adapter, view, position ->
            val data: RightItemBean? =
                adapter.getItem(position) as RightItemBean?

            val hasAddAllItem = ShoppingCart.getInstance()
                .hasMultipleEntries(data!!.id) || data.qty == 0.0 || ShoppingCart.getInstance()
                .hasChildWithId(data.id)

            if (hasAddAllItem) {

                if (ShoppingCart.getInstance()
                        .hasMultipleEntries(data.id)
                ) {
                    showSubItemDialog(data)
                }
            } else {
                when (view.id) {
                    R.id.tv_name -> {
                        val shopCardBean =
                            ShoppingCart.getInstance()
                                .findById(data.id)
                        if (shopCardBean != null) {
                            openItemPageForCard(shopCardBean)
                        }
                    }
                    else -> {
                    }
                }

            }
            false
        })

        setupKeyboard()

    }

    /**
     * Dispatches on the clicked child's id. The add and size-choice buttons go through addItem's
     * checks, and the detail icon shows the intro popup. The minus button goes to handleItemClick,
     * and the quantity text opens a quantity input.
     */
    private fun handleChildClick(v: View, adapter: BaseQuickAdapter<*, *>, position: Int) {
        when (v.id) {
            R.id.btn_add, R.id.tv_multi_size_chioce -> {
                addItem(adapter.getItem(position) as RightItemBean)
            }
            R.id.iv_detail ->
                showIntroPopup(v, adapter.getItem(position) as RightItemBean?)
            R.id.btn_sub -> handleItemClick(adapter.getItem(position) as RightItemBean)
            R.id.tv_num -> {
                val data: RightItemBean =
                    adapter.getItem(position) as RightItemBean
                // Quantity taps do nothing for items flagged isSpelled. Items with several cart
                // entries get the sub-item dialog instead of a single quantity input.
                if (!data.isSpelled) {
                    if (ShoppingCart.getInstance()
                            .hasMultipleEntries(data.id!!)
                    ) {
                        showSubItemDialog(data)
                    } else {
                        val dialog = InputWeightDialog.newInstance(data, null)
                        dialog.setListener(object : InputWeightDialog.OnInputListener {
                            override fun onInput(qty: String, auxiliaryQty: String) {
                                // A quantity that is not a float is dropped. The auxiliary
                                // quantity is set on the item first, and only when present and
                                // numeric, so the item passed to formatItemQty already carries it.
                                if (qty.isFloat()) {
                                    if (!TextUtils.isEmpty(auxiliaryQty) && auxiliaryQty.isFloat()) {
                                        data.auxiliaryUnitQty =
                                            auxiliaryQty!!.toDouble()
                                    }
                                    formatItemQty(data, qty!!.toDouble())

                                }
                            }
                        })
                        dialog.show(childFragmentManager, "InputDialog")


                    }
                }

            }
        }
    }


    /**
     * Registers two keyboard layouts with keyboardUtil and binds it to etSearch only when the
     * system keyboard is not in use. The search stream is subscribed in both cases.
     */
    private fun setupKeyboard() {
        keyboardUtil = a_2(activity as Activity)
        keyboardUtil.a(
            intArrayOf(
                R.xml.kbd_qwerty_cy7,
                R.xml.kbd_number_cy7
            )
        )
        if (!AppPrefs.isUseSysKeyboard()) {

            keyboardUtil.a(
                mBinding.etSearch,
                object : c_2 {
                    override fun d(): Int {
                        return 10
                    }

                    // Returns the keyboardPosition stored in mmkv, defaulting to 1. The d_2
                    // callback below writes the value it receives under the same key, so both read
                    // and write one stored value. A null there throws at the !!.
                    override fun a(): Int {
                        return mmkv.decodeInt(
                            ConfigKeys.keyboardPosition,
                            1
                        )
                    }

                    override fun b(): Int {
                        return 0
                    }

                    override fun e(): Boolean {
                        return true
                    }

                    override fun f(): Int {
                        return 0
                    }

                    override fun c(): Int {
                        return 2
                    }
                })


            keyboardUtil.a(object : d_2 {
                override fun a(integer: Int?) {
                    mmkv.encode(
                        ConfigKeys.keyboardPosition,
                        integer!!
                    )
                }
            })


        }

        // Typing is debounced by 400 ms, and blank text is filtered out, so clearing the field
        // leaves the last results on screen. switchMap drops a running search when new text
        // arrives. An error inside one search shows a toast and ends that search with no results,
        // which keeps the outer stream alive for later queries.
        RxTextView.textChanges(mBinding.etSearch)
            .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter(NonBlankPredicate)
            .switchMap {
                return@switchMap Observable.wrap(mModel.searchItems(it.toString()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { e -> showToast(e.message) }
                    .onErrorResumeNext(Observable.empty<List<RightItemBean>>())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<List<RightItemBean>> {
                override fun onSubscribe(d: Disposable) {
                    searchDisposable = d
                }

                override fun onNext(rightItemBeans: List<RightItemBean>) {
                    // Replaces the whole search list with the latest results.
                    searchItemAdapter.setNewData(rightItemBeans)
                }

                // An error reaching this point ends the subscription, so later typing no longer
                // triggers searches.
                override fun onError(e: Throwable) {
                    showToast(e.message)
                }

                override fun onComplete() {
                }
            })


    }

    /**
     * Trims characters at or below space from both ends and passes the text if anything is left.
     * For example, "  " is rejected and " a " passes.
     */
    private object NonBlankPredicate : Predicate<CharSequence> {
        override fun test(it: CharSequence): Boolean {
            return it.toString().trim { ch -> ch <= ' ' }.length > 0
        }
    }


    /**
     * The checks run in order. A sold-out item shows a tip. A limit of 0 blocks the add, with a
     * "max 0" message, unless the config allows adding at limit zero. An item with options opens
     * the detail page. Any other item is added directly, with no methods and no return parameter.
     */
    private fun addItem(data: RightItemBean) {
        if (data.selloutFlg == 1) {
            showToastRes(R.string.tip_item_is_sellout)
        } else if (data.limitQuantity == 0.0 && !ConfigStore.allowAddOrderWhenLimitZeroEnabled()) {
            val msg =
                getString(R.string.item_max_add, "0")
            showToast(msg)
        } else {
            if (mModel.hasOptions(data)) {
                openItemPage(data)
            } else {
                mModel.addItemWithMethods(data, null, null)
            }

        }
    }

    /**
     * selectedItem is stored before launch because the 2001 branch of onActivityResult reads it
     * back to apply the result.
     */
    private fun openItemPage(data: RightItemBean) {
        mModel.selectedItem = data
        val param = mModel.buildPartParameter(data)
        ItemPageActivity.startWithBean(
            this,
            param,
            2001
        )

    }

    private fun applyReturnParameter(
        item: RightItemBean,
        resultParameter: MultiReturnParameter
    ) {
        if (!TextUtils.isEmpty(resultParameter.auxiliaryNum)) {
            item.auxiliaryUnitQty = resultParameter.auxiliaryNum!!.toDouble()
        }
        if (!TextUtils.isEmpty(resultParameter.mainNum)) {
            item.mainQty = resultParameter.mainNum!!.toDouble()
        } else if (!TextUtils.isEmpty(resultParameter.modifyNum)) {
            item.mainQty = resultParameter.modifyNum!!.toDouble()
        } else {
            item.mainQty = 0.0
        }
        item.serveWayId = resultParameter.serveWayId
        val spec = resultParameter.multiSizeBean
        if (spec != null) {
            spec.apply {
                unitName = item.unitName
                auxiliaryUnitQty = item.auxiliaryUnitQty
                mainQty = item.mainQty
                serveWayId = resultParameter.serveWayId

            }
            mModel.addSizeItem(spec, resultParameter.makeMethods)
        } else {
            mModel.addItemWithMethods(
                item,
                resultParameter.makeMethods,
                resultParameter
            )
        }

    }


    /**
     * This is the path for the minus button. The sub-item dialog opens for items with several cart
     * entries. It also opens for items that have easy quantity edit and advance weighing while
     * preset weighing is supported; && binds tighter than ||, so all three of those must hold
     * together. Any other item goes to applyItemChange.
     */
    fun handleItemClick(data: RightItemBean) {
        if (ShoppingCart.getInstance()
                .hasMultipleEntries(data.id!!)
            || data.isEnableEasyDiskModifyQty && data.isAdvanceWeighing
            && ConfigStore.supportPresetWeighingEnabled()
        ) {
            showSubItemDialog(data)
        } else {

            mModel.applyItemChange(data)
        }
    }

    /**
     * The dialog receives this fragment's NewEatViewModel through a field set after newInstance,
     * so it works on the same view model instance.
     */
    private fun showSubItemDialog(data: RightItemBean) {
        val dialog =
            NewEatSubItemDialog.newInstance(data.id!!)
        dialog.newEatViewModel = mModel
        dialog.show(childFragmentManager, "SubItemDialog")
    }

    /**
     * Returns whatever addItemWithQty returns. The quantity dialog's listener ignores that value.
     */
    fun formatItemQty(item: RightItemBean, qty: Double): String? {
        return mModel.addItemWithQty(item, qty)
    }

    /**
     * A null item shows nothing. The setting chooses itemDetailIntro over intro.
     */
    private fun showIntroPopup(v: View, item: RightItemBean?) {
        if (item != null) {
            val intro = if (AppPrefs.isShowItemDetailIntro()) {
                item.itemDetailIntro
            } else {
                item.intro
            }
            DetailPopupHelper().showDetail(requireContext(), v, intro)
        }
    }


    /**
     * editingShopCard is stored before launch. A null JSON from the view model is sent as an empty
     * string, and the result comes back under request code 2.
     */
    private fun openItemPageForCard(data: ShopCardBean) {
        mModel.editingShopCard = data
        val json = mModel.buildShopCardJson(data) ?: ""
        ItemPageActivity.startWithJson(
            this,
            json,
            2
        )

    }


    private fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Offset 0 aligns the row's top edge with the top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0)
    }


    /**
     * Scans from the first visible row to five rows past the last visible one, clamped to the list
     * size. For example, with rows 3..8 visible and 20 rows in total, it checks rows 3 through 13.
     * Every itemType 2 row with the given id gets the cart total as its qty and is redrawn. With
     * neither POS link nor butler link enabled, the scan stops at the first match. With either
     * link on, it keeps looking for more rows with that id. An exception on one row is printed and
     * the scan continues.
     */
    private fun updateRightBeanById(id: Long) {
        Log.e("updateRightBeanById", "")
        val layoutManager = mBinding.rvDetail.layoutManager as LinearLayoutManager
        val firstPosition: Int = layoutManager.findFirstVisibleItemPosition()
        val lastPosition: Int = layoutManager.findLastVisibleItemPosition()
        val rightItemBeans: List<RightItemBean?> = rightItemAdapter.data as List<RightItemBean?>

        //当前可见范围及其后五条数据的index
        var firstThree: Int = firstPosition
        var lastThree = lastPosition + 5
        lastThree = if (lastThree > rightItemBeans.size) rightItemBeans.size else lastThree

        while (firstThree <= lastThree) {
            try {
                val rightbean: RightItemBean? = rightItemBeans.get(firstThree)
                if (rightbean!!.itemType == 2) {
                    val itemId: Long? = rightbean.id
                    if (itemId != null) {
                        if (itemId == id) {
                            rightbean.qty = ShoppingCart.getInstance()
                                .getTotalQty(id)
                            rightItemAdapter.notifyItemChanged(firstThree)
                            if (!ConfigStore.posLinkEnabled() && !ConfigStore.butlerLinkEnabled()
                            ) {
                                break
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Ending here after handling lastThree makes the range inclusive at its upper end.
            if (firstThree == lastThree) {
                break
            }
            firstThree++
        }

    }

    /**
     * Uses the same window as the main list, but the end is exclusive, there is no item-type
     * check, and the scan stops at the first matching id. With no visible row, firstPosition is -1
     * and the loop does not run. For example, with rows 0..4 visible and 7 results, it checks rows
     * 0 through 6.
     */
    private fun updateSearchBeanById(id: Long) {

        val layoutManager = (mBinding.rvSearch.layoutManager as LinearLayoutManager)
        val firstPosition: Int = layoutManager.findFirstVisibleItemPosition()
        val lastPosition: Int = layoutManager.findLastVisibleItemPosition()
        val rightItemBeans: List<RightItemBean?> = searchItemAdapter.data as List<RightItemBean?>
        //当前可见范围及其后五条数据的index
        var firstThree: Int = firstPosition
        var lastThree = lastPosition + 5
        lastThree = if (lastThree > rightItemBeans.size) rightItemBeans.size else lastThree

        while (firstThree < lastThree && firstThree >= 0) {
            val rightbean: RightItemBean? = rightItemBeans.get(firstThree)
            if (rightbean!!.id == id) {
                // Search rows read their quantity from ShoppingCart, while the main list reads it
                // through ShoppingCart.getTotalQty.
                rightbean.qty = ShoppingCart.getInstance().getTotalQty(id)
                searchItemAdapter.notifyItemChanged(firstThree)
                break
            }
            firstThree++
        }
    }


    /**
     * Puts the cart entries returned by markShopCardsAsMoreEat into the page result. The
     * assignment is skipped when pageViewModel or resultParam is null.
     */
    override suspend fun saveData() {
        pageViewModel?.resultParam?.newMoreEatBeans =
            mModel.markShopCardsAsMoreEat()
    }


    /**
     * Both request codes parse the JSON under respResultKey with Gson inside runCatching, so a
     * parse failure or a missing selectedItem shows a toast. Results other than RESULT_OK are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 2 returns from editing a cart entry opened by openItemPageForCard. The view
            // model applies the result.
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    //修改
                    kotlin.runCatching {
                        val parameter = Gson().fromJson(
                            data?.getStringExtra(ItemPageActivity.respResultKey),
                            MultiReturnParameter::class.java
                        )
                        mModel.applyEditResult(parameter)
                    }.onFailure { showToast(it.message) }

                }
            }
            // Request 2001 returns from openItemPage, and the result is applied to the item
            // remembered in selectedItem.
            2001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    kotlin.runCatching {
                        val parameter = Gson().fromJson(
                            data?.getStringExtra(ItemPageActivity.respResultKey),
                            MultiReturnParameter::class.java
                        )
                        applyReturnParameter(mModel.selectedItem!!, parameter)
                    }.onFailure { showToast(it.message) }
                }
            }

        }
    }

    override fun onDestroyView() {
        // Ends the search subscription before the views it updates are torn down.
        searchDisposable?.dispose()
        super.onDestroyView()

    }


    companion object {

    }


}
