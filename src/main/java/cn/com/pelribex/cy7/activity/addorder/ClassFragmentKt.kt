/*
 * Builds the ordering screen, with a category list (rvClazz) on the left and an item list
 * (rvDetail) on the right, both filled from LiveData of an activity-scoped view model that
 * AppPrefs.isQuickModel chooses. Taps and long presses on item rows go to the host activity
 * through OrderCallback, which bindContext sets by casting mActivity, so every host must implement
 * it. Scrolling rvDetail keeps the sticky header tvName and the highlighted category in step, and
 * tapping a category scrolls rvDetail to it. Cart, search and detail screens open through fragment
 * transactions into ll_content or through startActivityForResult, and onActivityResult handles
 * request codes 1, 2, 7, 8 and 9.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.copyitem.SelectCopyGuestActivity
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.itempkgage.ItemPkgageActivity
import cn.com.pelribex.cy7.activity.addorder.limitsellout.LimitSelloutActivity
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderActivity
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderViewModel
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XShopCardFragment
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.activity.addorder.search.SearchFragment
import cn.com.pelribex.cy7.activity.chose.ChoseItemActivity
import cn.com.pelribex.cy7.activity.point.OnActionListener
import cn.com.pelribex.cy7.activity.point.UpdateBillDialog
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentAddOrderClazzBinding
import cn.com.pelribex.cy7.http.BaseObserver
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse
import cn.com.pelribex.cy7.utils.ConfigUtil
import cn.com.pelribex.cy7.utils.DensityUtils
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.applySchedulers
import cn.com.pelribex.cy7.utils.isFloat
import cn.com.pelribex.cy7.views.InputWeightDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.garlemex.LiveDataBus

/**
 * The fragment's own ClassViewModel comes from the base class as viewModel, while the order state
 * lives in baseModel, which it shares with the host activity.
 */
class ClassFragmentKt : BaseBindingFragment<FragmentAddOrderClazzBinding, ClassViewModel>() {

    override fun createBinding(inflater: LayoutInflater): FragmentAddOrderClazzBinding {
        return FragmentAddOrderClazzBinding.inflate(inflater)
    }

    override fun createViewModel(): ClassViewModel {
        // Scoped to this fragment, unlike baseModel, which is scoped to mActivity so the host and
        // sibling fragments see the same instance.
        return ViewModelProviders.of(this).get(ClassViewModel::class.java)
    }


    /**
     * Height of the sticky header tvName, read again each time the scroll state changes and used
     * to push the header up when the next category header reaches it.
     */
    private var headerHeight: Int = 0

    /**
     * Non-null only while the cart overlay is added; llTop toggles it and addOrderLiveData removes
     * it.
     */
    private var shopCardFragment: ShopCardFragment? = null
    private var searchFragment: SearchFragment? = null

    /** 快捷点餐模式下的购物车 */
    private var xShopCardFragment: XShopCardFragment? = null

    private var clazzAdapter: ClazzItemAdapter? = null

    /**
     * RightSimpleItemAdapter in simple ordering mode, RightItemAdapter otherwise; the scroll and
     * click code only relies on the common BaseQuickAdapter API.
     */
    private var rightItemAdapter: BaseQuickAdapter<RightItemBean, *>? = null

    /**
     * The host activity, cast in bindContext; the "!!" calls below throw if it is still null.
     */
    private var addOrderListener: OrderCallback? = null
    private var baseModel: AddOrderViewModel? = null

    private var layoutManager: GridLayoutManager? = null

    // 右侧列表当前第一个可见的位置
    private var selectedPosition: Int = -1
    /**
     * Subscription of the editText input stream, kept so onDestroyView can dispose it.
     */
    private var searchDisposable: Disposable? = null


    /**
     * Reads the mode flags once, wires adapters and observers, and installs every click handler,
     * so a mode change in AppPrefs has no effect until the view is created again.
     */
    override fun initView() {
        // XAddOrderViewModel can be stored in the AddOrderViewModel field only because it is a
        // subtype of it; both come from mActivity, so the host reads the same instance.
        baseModel = if (AppPrefs.isQuickModel()) {
            ViewModelProviders.of(mActivity).get(XAddOrderViewModel::class.java)
        } else {
            ViewModelProviders.of(mActivity).get(AddOrderViewModel::class.java)

        }
        mBinding.addOrderViewModel = baseModel
        mBinding.classViewModel = viewModel
        // Becomes true only when both the model and its orderParameter are non-null and
        // isWuuorderOrTemp returns true.
        viewModel.manualMode = baseModel?.orderParameter.let {
            if (baseModel != null && it != null) {
                it.isWuuorderOrTemp()
            } else {
                false
            }
        }
        // Applies the two bound models at once, so the layout shows them before the adapters and
        // observers below are set up.
        mBinding.executePendingBindings()
        // baseModel was just assigned from ViewModelProviders, so it is non-null here.
        clazzAdapter = ClazzItemAdapter(baseModel!!, ArrayList())
        mBinding.rvClazz.adapter = clazzAdapter
        // Simple ordering puts items in a 3-column grid, narrows the category column to 80dp and
        // hides vLine. In the other mode rvDetail keeps the layout manager from the layout, and
        // the later casts to LinearLayoutManager hold in both modes because GridLayoutManager
        // extends it.
        if (AppPrefs.isSimpleOrdering()) {
            // 右侧分类布局3列
            layoutManager = GridLayoutManager(mActivity, 3)
            val layoutParams = mBinding.rvClazz.layoutParams
            layoutParams.width = DensityUtils.dpToPx(80)
            mBinding.rvClazz.layoutParams = layoutParams
            rightItemAdapter = RightSimpleItemAdapter(ArrayList())
            val divider = DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL)
            divider.setDrawable(resources.getDrawable(R.drawable.divider_f5f5f5))
            mBinding.vLine.visibility = View.GONE
            mBinding.rvDetail.addItemDecoration(divider)
            mBinding.rvDetail.layoutManager = layoutManager
        } else {
            rightItemAdapter = RightItemAdapter(ArrayList())
        }
        mBinding.rvDetail.adapter = rightItemAdapter
        // With change animations off, notifyItemChanged on a quantity update redraws the row in
        // place instead of cross-fading it.
        val itemAnimator = mBinding.rvDetail.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false

        // Added in both modes, so the simple grid ends up with both horizontal and vertical
        // dividers.
        val divider = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)

        divider.setDrawable(resources.getDrawable(R.drawable.divider_f5f5f5))
        mBinding.rvDetail.addItemDecoration(divider)

        baseModel!!.categoryLive.observe(this, Observer<List<OrderOption>> {
            clazzAdapter!!.setData(it)
        })
        baseModel!!.rightItemsLive.observe(this, Observer<List<RightItemBean>> {
            rightItemAdapter!!.setNewData(it)

            if (AppPrefs.isSimpleOrdering()) {
                // Each bean's spanSize sets its width: with 3 columns, a row with spanSize 3 fills
                // a whole line, while three rows with spanSize 1 share one line. The lookup is
                // installed again on every data update.
                layoutManager?.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return rightItemAdapter!!.data!![position].spanSize
                        }
                    }
            }

            rightItemAdapter!!.notifyDataSetChanged()
        })

        // 弹出修改账单弹窗
        baseModel!!.orderAllLive.observe(this, Observer<QueryOrderAllResponse> {
            showUpdateBillDialog(it!!)
        })


        // Highlights the tapped category, shows its code in the header and puts the category's
        // first row (from findClazzPosition) at the top of rvDetail.
        clazzAdapter!!.setOnItemClickListener { _, data, position ->
            clazzAdapter!!.setSelectedPosition(position)
            mBinding.tvName.text = data.code
            scrollToPosition(
                mBinding.rvDetail,
                baseModel!!.findClazzPosition(data))
        }
        // Sticky-header logic: tvName shows the category of the first visible row and slides up as
        // the next category header meets it.
        mBinding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                headerHeight = mBinding.tvName.height
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // View type 1 marks a category header row. When the row after the first visible
                // one is a header, e.g. headerHeight 40 and its top at 25, tvName.y becomes -15;
                // once the top is at 40 or more, y goes back to 0.
                if (rightItemAdapter!!.getItemViewType(selectedPosition + 1) == 1) {
                    val nextView = layoutManager.findViewByPosition(selectedPosition + 1)
                    if (nextView != null) {

                        if (nextView.getTop() <= headerHeight) {
                            mBinding.tvName.y = -(headerHeight - nextView.getTop()).toFloat()
                        } else {
                            mBinding.tvName.y = 0f
                        }
                    }
                }
                // Runs only when the first visible row changes and the list is not empty (-1); the
                // header is reset, retitled with that row's clazzName, and the left list follows
                // its smallClassId.
                val first = layoutManager.findFirstVisibleItemPosition()
                if (selectedPosition != first && first != -1) {
                    selectedPosition = first
                    mBinding.tvName.y = 0f
                    mBinding.tvName.text = rightItemAdapter!!.data[first].clazzName
                    clazzAdapter!!.setSelectedPosition(
                        baseModel!!.findItemIndexById(rightItemAdapter!!.data[first].smallClassId))
                }
            }
        })
        // Clicks inside header rows (type 1) are ignored; the other buttons are passed to
        // OrderCallback with the tapped bean.
        rightItemAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (adapter.getItemViewType(position) != 1) {
                when (view.id) {
                    R.id.btn_add, R.id.tv_multi_size_chioce -> {
                        addOrderListener!!.onItemAdded(adapter.getItem(position) as RightItemBean?)
                    }
                    R.id.btn_sub//菜品数量加减
                    ->  {
                        addOrderListener!!.onItemRemoved(adapter.getItem(position) as RightItemBean?)
                    }
                    R.id.iv_detail -> {
                        showItemIntro(view, adapter.getItem(position) as RightItemBean?)
                    }
                    R.id.iv_pei//配
                    -> {
                        addOrderListener!!.onItemEditedSide(adapter.getItem(position) as RightItemBean?)
                    }
                    R.id.iv_pin//拼
                    -> {
                        addOrderListener!!.onItemEdited(adapter.getItem(position) as RightItemBean?)
                    }
                    R.id.tv_num//点击修改数字
                    -> {
                        val bean = (adapter.getItem(position) as RightItemBean?)!!
                        // Spelled items cannot be edited by number. Items with more than one cart
                        // entry go to onItemDeleted instead, since one typed quantity cannot be
                        // spread over several entries.
                        if (bean.isSpelled()) {
                            return@setOnItemChildClickListener
                        }
                        if (ShoppingCart.getInstance().hasMultipleEntries(bean.id)) {
                            addOrderListener!!.onItemDeleted(bean)
                            return@setOnItemChildClickListener
                        }
                        val newInputDialog =
                            InputWeightDialog.newInstance(bean, null)
                        newInputDialog.setListener(object : InputWeightDialog.OnInputListener {
                            override fun onInput(n: String, auxiliaryQty: String) {
                                // The change passed to checkBuffetQty is the new total minus the
                                // current one, e.g. qty 2 typed as 5 gives 3.0. The input is
                                // applied only when that check returns false, which includes every
                                // order without a buffet plan.
                                if (n.isFloat() && !checkBuffetQty(bean, n!!.toDouble() - bean.qty)) {
                                    if (!TextUtils.isEmpty(auxiliaryQty) && auxiliaryQty.isFloat()) {
                                        // The auxiliary quantity is stored on the bean first, so
                                        // formatItemText sees it together with the new main
                                        // quantity.
                                        bean.auxiliaryUnitQty = auxiliaryQty!!.toDouble()
                                    }
                                    addOrderListener!!.formatItemText(bean, n.toDouble())
                                }
                            }
                        })
                        newInputDialog.show(childFragmentManager, "InputDialog")
                    }
                }
            }
        }


        // Long presses always return false, so the event is not consumed. Beans with several cart
        // entries, zero quantity or child entries never open a detail; only the several-entries
        // case also goes to onItemDeleted.
        rightItemAdapter!!.setOnItemChildLongClickListener { adapter, view, position ->
            val bean = (adapter.getItem(position) as RightItemBean?)!!
            if (ShoppingCart.getInstance().hasMultipleEntries(bean.id) || bean.qty == 0.0 || ShoppingCart.getInstance().hasChildWithId(bean.id)) {
                if (ShoppingCart.getInstance().hasMultipleEntries(bean.id)) {
                    addOrderListener!!.onItemDeleted(bean)
                }
                return@setOnItemChildLongClickListener false
            }
            when (view.id) {
                R.id.tv_name -> {
                    // Opens the detail of the cart entry with the same id, if there is one.
                    val shopCard = ShoppingCart.getInstance().findById(bean.id)
                    if (shopCard != null) {
                        showShopCardDetail(shopCard)
                    }
                }
            }
            false
        }
        // Toggles the cart overlay: a tap adds it into ll_content, and a second tap removes it.
        mBinding.llTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val manager = fragmentManager!!.beginTransaction()
                // In quick mode the XShopCardFragment is removed without popping the back stack,
                // although adding it pushed an entry.
                if (AppPrefs.isQuickModel()) {
                    if (xShopCardFragment != null && xShopCardFragment!!.isAdded) {
                        LoggerUtils.logAndReport("示例店购物车，购物车不为空，已经添加了$xShopCardFragment")
                        //已经添加了
                        manager.remove(xShopCardFragment!!)
                        xShopCardFragment = null
                        manager.commit()
                        return
                    }
                    xShopCardFragment = XShopCardFragment()
                    LoggerUtils.logAndReport("示例店购物车，购物车is null，添加:$xShopCardFragment")
                    manager.add(
                        R.id.ll_content,
                        xShopCardFragment!!,
                        "XShopCardFragment"
                    ).addToBackStack(null)
                } else {
                    // The normal cart is removed and the back stack popped, matching the
                    // addToBackStack made when it was added. An open search fragment is dismissed
                    // first so the two overlays do not stack.
                    if (shopCardFragment != null && shopCardFragment!!.isAdded) {
                        //已经添加了
                        manager.remove(shopCardFragment!!)
                        fragmentManager!!.popBackStack()
                        shopCardFragment = null
                        manager.commit()
                        return
                    }
                    if (searchFragment != null && searchFragment!!.isAdded) {
                        searchFragment?.dismiss()
                    }
                    shopCardFragment = ShopCardFragment()
                    manager.add(
                        R.id.ll_content,
                        shopCardFragment!!,
                        "ShopCardFragment"
                    ).addToBackStack(null)
                }
                // Commits only the two add branches; the remove branches commit and return
                // earlier.
                manager.commit()
            }
        })
        mBinding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                addOrderListener!!.onBack()
            }
        })


        baseModel!!.deletedIdLiveData.observe(this, Observer<Long> {
            updateRightItemById(it!!)
        })

        // 清空右侧可见菜品的数量
        baseModel!!.clearLive.observe(this, Observer<Boolean> {
            if (it!!) {
                clearRightItemQty()
            }
        })

        mBinding.llFake.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Repeated fast taps are dropped. When search lives in the activity, the tap goes
                // to onSubmit; otherwise SearchFragment is opened here.
                if (ClickUtils.isFastClick()) {
                    return
                }
                if (AppPrefs.isSearchInActivity()) {
                    addOrderListener!!.onSubmit()
                } else {
                    openSearch()
                }

            }
        })

        mBinding.btnCommit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes true when the normal cart overlay is absent or hidden, and false while it
                // is visible.
                addOrderListener!!.onLoadingChanged(!(shopCardFragment?.isVisible ?: false))
            }

        })

        mBinding.ivArrow.setOnClickListener {
            addOrderListener!!.onClear()
        }
        mBinding.ivMarkB.setOnClickListener {
            addOrderListener!!.onReset()
        }
        mBinding.ivMarkA.setOnClickListener {
            addOrderListener!!.onRefreshItems()
        }

        // 1 shows the up icon in price_one color, 2 the down icon in price_two color, and any
        // other value, null included, hides the icon and uses black_333.
        baseModel!!.compareState.observe(this, Observer<Int> {
            when (it) {
                1 -> {
                    mBinding.iv.visibility = View.VISIBLE
                    mBinding.iv.setImageResource(R.drawable.icon_up)
                    mBinding.tvMoneyUnit.setTextColor(ContextCompat.getColor(mContext, R.color.price_one))
                }
                2 -> {
                    mBinding.iv.visibility = View.VISIBLE
                    mBinding.iv.setImageResource(R.drawable.ic_down)
                    mBinding.tvMoneyUnit.setTextColor(ContextCompat.getColor(mContext, R.color.price_two))
                }
                else -> {
                    mBinding.iv.visibility = View.GONE
                    mBinding.tvMoneyUnit.setTextColor(ContextCompat.getColor(mContext, R.color.black_333))
                }
            }
        })

        mBinding.ivLeft.setOnClickListener {
            showMoreMenu()
        }

        if (AppPrefs.isMenuStyle()) {
            mBinding.ivBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_menu_n))
        } else {
            mBinding.ivBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_ic_back))
        }
        // on the XJD screen the icon opens the drawer menu (XAddOrderActivity.onBack): its word says so
        if (mActivity is XAddOrderActivity) mBinding.root.findViewById<android.widget.TextView>(R.id.tv_back)!!.text = "菜单"


        // Any cart change redraws the whole category list.
        baseModel!!.shopCardsLive.observe(this, Observer<List<ShopCardBean>> {
            clazzAdapter!!.notifyDataSetChanged()
        })

        // After an order is submitted, the cart overlay is closed. commitAllowingStateLoss keeps
        // this from throwing if the activity has already saved its state.
        baseModel!!.addOrderLiveData.observe(this, Observer<AddOrderResponse> {
            if (shopCardFragment != null && shopCardFragment!!.isAdded) {
                fragmentManager!!.beginTransaction().remove(shopCardFragment!!).commitAllowingStateLoss()
                shopCardFragment = null
            }
        })

        // Input that pauses for 400 ms is looked up with findItem. Text that is empty once
        // newlines are removed (e.g. a lone "\n") is skipped, the field is cleared after each
        // lookup, and only beans with a non-null id reach onItemAdded.
        RxTextView.textChanges(mBinding!!.editText).debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter { it.toString().replace("\n", "").isNotEmpty() }
            .map { viewModel.findItem(it.toString(), baseModel!!.itemStatus)!! }
            .applySchedulers()
            .filter {
                mBinding.editText.setText("")
                it.id != null
            }
            .applySchedulers()
            .doOnSubscribe { searchDisposable = it }
            .subscribe(object : BaseObserver<RightItemBean>(null, null) {
                override fun onNext(rightItemBeans: RightItemBean) {
                    addOrderListener?.onItemAdded(rightItemBeans)
                }

            })

        mBinding.tvItemPkgage.setOnClickListener {
            // Staff without package permission get a toast. Otherwise ItemPkgageActivity gets the
            // order parameter and itemStatus, and the ShopCardBean list it returns under "Item" is
            // added to the cart.
            if (!AppPrefs.isPackageWaiter()) {
                showToast("该员工无套餐库使用权限")
            } else {
                val callback = SmartJump.Callback { result ->
                    val items = result!!.getParcelableArrayListExtra<ShopCardBean>("Item")
                    baseModel!!.addShopCards(items)
                }
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair(ItemPkgageActivity.orderParamKey, baseModel!!.orderParameter),
                    Pair(ItemPkgageActivity.priceFlagKey, baseModel!!.itemStatus)
                )
                val intent = Intent(context, ItemPkgageActivity::class.java)
                IntentExtras.putExtras(pairs, intent)
                SmartJump.from(this).startForResult(intent, callback)
            }
        }


        // A true value shows tvSolid for 3 seconds; the hide is posted on llTop.
        baseModel?.boolLive?.observe(this, Observer<Boolean> {
            if (it!!) {
                mBinding.tvSolid.visibility = View.VISIBLE
                mBinding.llTop.postDelayed({
                    mBinding.tvSolid.visibility = View.GONE
                }, 3000)
            }
        })
    }

    /**
     * Reuses one SearchFragment instance and posts false on the "showKeyboard" channel before
     * adding it to ll_content with a back-stack entry.
     */
    private fun openSearch() {
        if (searchFragment == null) {
            searchFragment = SearchFragment()
        }
        LiveDataBus.getInstance().getChannel("showKeyboard", Boolean::class.java).postValue(false)
        val manager = fragmentManager!!.beginTransaction()
        manager.add(R.id.ll_content, searchFragment!!, "searchFragment").addToBackStack(null)
        manager.commit()
    }

    /**
     * Type 1 entries open RequestActivity with request code 7. The others become the model's
     * current entry and open ItemPageActivity with request code 2, using an empty JSON string when
     * baseModel is null. Both results return through onActivityResult.
     */
    private fun showShopCardDetail(shopCardBean: ShopCardBean) {
        if (shopCardBean.type == 1) {
            val intent = Intent(mActivity, RequestActivity::class.java)
            intent.putExtra(RequestActivity.itemIdKey, shopCardBean as Parcelable)
            startActivityForResult(intent, 7)
        } else {
            baseModel?.setCurrentShopCard(shopCardBean)
            val detailJson = baseModel?.toMultiParamJson(shopCardBean) ?: ""
            ItemPageActivity.startWithJson(this, detailJson, 2)
        }
    }


    /** 按自助餐方案校验菜品数量的变化 */
    private fun checkBuffetQty(rightItemBean: RightItemBean, changeQty: Double): Boolean {
        val orderParameter = baseModel!!.orderParameter
        val buffetPlanId = orderParameter.buffetPlanId ?: return false
        if (!baseModel!!.cartManager.checkBuffetLimit(buffetPlanId, rightItemBean.id, rightItemBean.itemSizeId, orderParameter.eaterQty, changeQty)) {

            val shopCardBean = baseModel!!.shopCards.find { shopCardBean ->
                return@find shopCardBean.id == rightItemBean.id && shopCardBean.details != null
            }
            return baseModel!!.cartManager.checkBuffetDetailLimit(buffetPlanId, shopCardBean, orderParameter.eaterQty, changeQty)
        }
        return true
    }

    /**
     * A null bean shows nothing; AppPrefs decides between itemDetailIntro and intro as the popup
     * text.
     */
    private fun showItemIntro(pin: View, rightItemBean: RightItemBean?) {
        if (rightItemBean != null) {
            val helper = DetailPopupHelper()
            val message = if (AppPrefs.isShowItemDetailIntro()) rightItemBean.itemDetailIntro else rightItemBean.intro
            helper.showDetail(requireContext(), pin, message)
        }

    }


    //显示更多菜单
    private fun showMoreMenu() {
        // True only when the order is not temp detail, wuuorder or team, the point is absent or
        // has isOpenSxqhxt off, and the version clause holds. For example, a 1.2.5 server in menu
        // style fails that clause unless quick mode is on.
        val disableAddItem = !baseModel!!.orderParameter.isTempDetail()
                && !baseModel!!.orderParameter.isWuuorder()
                && !baseModel!!.orderParameter.isTeam()
                && (baseModel!!.pointLive.value == null || (baseModel!!.pointLive.value != null && !baseModel!!
                .pointLive.value!!.isOpenSxqhxt))
                && (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.5") >= 0 && !AppPrefs.isMenuStyle()
                || StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.6") >= 0 || AppPrefs.isQuickModel())

        // Since && binds tighter than ||, there are three alternatives: a GT pad with refresh
        // enabled, not menu style and one exact server version; quick mode with quick refresh; or
        // a GT pad in menu style with menu refresh.
        val showRefresh =
            AppPrefs.isGTPad() && ConfigUtil.isRefreshEnabled() && !AppPrefs.isMenuStyle() && AppPrefs.getServerVersion() == "1.3.8.98" || AppPrefs.isQuickModel() && ConfigUtil.isQuickRefreshEnabled() || AppPrefs.isGTPad() && ConfigUtil.isMenuRefreshEnabled() && AppPrefs.isMenuStyle()
        Log.i("TAG", "showPop: $showRefresh")
        // Requires JuHe auth, a style other than menu style, and server 1.4.6 or newer.
        val isShowJuhe = AppPrefs.hasJuHeAuth() && !AppPrefs.isMenuStyle() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.6") >= 0
        // The flags are positional, so their order must match OrderMoreMenu's constructor.
        val orderMoreMenu = OrderMoreMenu(
            mContext,
            disableAddItem,
            !AppPrefs.isMenuStyle() && !ConfigUtil.isVerifyPkg(),
            showRefresh,
            ConfigUtil.isMultiItemMode(),
            isShowJuhe
        )

        // Refresh and a successful ChoseItemActivity result (code 1) both call
        // refreshLimits(null). Verify is blocked while full-gift plans exist. Copy item starts the
        // 8 → 9 chain in onActivityResult.
        orderMoreMenu.setListener(object : OrderMoreMenu.OnMenuActionListener {
            override fun onRefresh() {
                baseModel!!.refreshLimits(null)
            }

            override fun onChose() {
                startPageForResult(ChoseItemActivity::class.java, 1)
            }

            override fun onVerify() {
                if (baseModel!!.fullGifts.size > 0) {
                    showToast("请先取消满赠方案后再进行操作")
                } else {
                    addOrderListener!!.onSave()
                }

            }

            override fun onVerifyJuhe() {
                addOrderListener!!.onCancel()
            }

            override fun onModifiedOpen() {
                if (ConfigUtil.isMobileCashier()) {
                    showToast("移动银台不支持自助餐修改开台，请去前台操作")
                } else {
                    baseModel!!.queryOrderDetail(true)
                }

            }

            override fun onCopyItem() {
                val intent = Intent(mContext, SelectCopyGuestActivity::class.java)
                intent.putExtra("fromPointId", baseModel!!.pointId)
                intent.putExtra("flag", 3)
                startActivityForResult(intent, 8)
            }

            override fun onLimitedSellOff() {
                startPage(LimitSelloutActivity::class.java)
            }
        })
        orderMoreMenu.showAsDropDown(mBinding.ivLeft, 0, 0, 5)
    }

    /**
     * Copies the queried bill into the dialog; pointId is taken from the order parameter and must
     * not be null.
     */
    private fun showUpdateBillDialog(responseBean: QueryOrderAllResponse) {
        val dialog = UpdateBillDialog()
        dialog.setBsId(responseBean.bsId)
        dialog.setPointId(baseModel!!.orderParameter.pointId!!)
        dialog.setPeopleQty(responseBean.peopleQty)
        dialog.setWaiterId(responseBean.waiterId)
        dialog.setSalesmanId(responseBean.salesmanId)
        dialog.setDinnerTypeId(responseBean.dinnerTypeId)
        dialog.setContinuedBill(responseBean.continuedBill)
        dialog.setDinnerTypeName(responseBean.dinnerTypeName)
        dialog.setRemark(responseBean.remark)
        dialog.setTableQty(responseBean.tableQty)
        dialog.setTableType(responseBean.tableType)
        dialog.setBanquetOpeningMode(responseBean.banquetOpeningMode)
        dialog.setTableLimitExempt(responseBean.is_team)
        dialog.show(childFragmentManager, "UpdateBillDialog")

        // The listener is attached after show and only for servers at 1.4.4 or newer with buffet
        // and buffet reopen enabled; it queries the order detail again with false.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && ConfigUtil.isBuffetEnabled() && ConfigUtil.isBuffetReopenEnabled()) {
            dialog.setListener(OnActionListener { baseModel!!.queryOrderDetail(false) })
        }
    }

    /**
     * Called when clearLive posts true. If nothing is visible, it returns after zeroing the data,
     * without redrawing any row.
     */
    private fun clearRightItemQty() {
        // Every row's qty is zeroed; rows off screen show it when they are bound again.
        rightItemAdapter!!.data.forEach { it.qty = 0.0 }
        val rv = mBinding.rvDetail
        val layoutManager = rv.layoutManager as LinearLayoutManager
        var position = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        if (position == -1 || end == -1) {
            return
        }
        val list = rightItemAdapter!!.data
        // Rows on screen are redrawn, bounded by both the last visible index and the list size.
        while (position <= end && position < list.size) {
            list[position].qty = 0.0
            rightItemAdapter!!.notifyItemChanged(position)
            position++
        }
    }

    /**
     * Refreshes the rows for one item id after a cart deletion. With rows 3..10 visible and 12
     * rows, end = min(10 + 5, 11) = 11, so rows 3 to 11 are scanned.
     */
    private fun updateRightItemById(id: Long) {
        Log.e("updateRightBeanById", "")
        val rv = mBinding.rvDetail
        val layoutManager = rv.layoutManager as LinearLayoutManager
        val start = layoutManager.findFirstVisibleItemPosition()
        var end = layoutManager.findLastVisibleItemPosition()
        val list = rightItemAdapter!!.data
        // The scan extends five rows past the last visible one, clamped to the last row.
        end += 5
        end = Math.min(end, list.size - 1)
        var bi = start
        while (bi <= end) {
            try {
                val bean = list[bi]
                // Only item rows (itemType 2) with a matching id are updated, taking the total
                // quantity across all cart entries for that id.
                if (bean.itemType == 2) {
                    if (bean.id != null && bean.id == id) {
                        bean.qty = ShoppingCart.getInstance().getTotalQty(id)
                        rightItemAdapter!!.notifyItemChanged(bi)

                        // Unless repeatable-item or multi-item mode is on, the scan stops at the
                        // first match; otherwise it goes on to find further rows with the same id.
                        if (!ConfigUtil.isItemRepeatable() && !ConfigUtil.isMultiItemMode()) {
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure on one row is printed, and the scan moves on to the next row.
                e.printStackTrace()
            }

            if (bi == end) {
                return
            }
            bi++
        }
    }

    /**
     * offset is an adapter position; with 0 as the pixel offset, that row lands at the top edge of
     * the list.
     */
    private fun scrollToPosition(rv: RecyclerView, offset: Int) {
        val layoutManager = rv.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(offset, 0)
    }

    /**
     * Any host activity that does not implement OrderCallback makes this cast throw.
     */
    override fun bindContext(context: Context) {
        super.bindContext(context)
        addOrderListener = mActivity as OrderCallback
    }

    override fun onDestroyView() {
        // The input stream is disposed before the view goes away, so debounced lookups no longer
        // touch the destroyed binding.
        searchDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 refreshes limits. 2 parses a MultiReturnParameter, and runCatching drops any parse
        // failure. 7 applies the chosen serve way (-1 if absent) and requests to the cart entry
        // with the returned id. 8 launches the returned intent again as request 9, and 9 adds the
        // ShopCardBean list parsed from "shopcard_items".
        when (requestCode) {
            1 -> if (resultCode == Activity.RESULT_OK) {
                baseModel!!.refreshLimits(null)
            }
            2 -> if (resultCode == Activity.RESULT_OK) {
                runCatching {
                    Gson().fromJson(data?.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)
                        .also { baseModel?.applyMultiReturn(it) }
                }
            }
            7 -> if (resultCode == Activity.RESULT_OK) {
                val serveWayId = data!!.getLongExtra(RequestActivity.serverWayKey, -1)
                val serveWayName = data.getStringExtra(RequestActivity.serverWayNameKey)
                val serveWayForAll = data.getBooleanExtra(RequestActivity.allKey, false)
                val shopCardBean: ShopCardBean =
                    data.getParcelableExtra<ShopCardBean>(RequestActivity.itemIdKey)!!
                val shopBean = ShoppingCart.getInstance().findById(shopCardBean.id)
                baseModel!!.applyMethodsAndServeWay(shopBean, serveWayId, serveWayName, serveWayForAll, data.getParcelableArrayListExtra(RequestActivity.selectRequestKey))
            }
            8 -> if (resultCode == Activity.RESULT_OK) {
                startActivityForResult(data, 9)
            }
            9 -> if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
                val itemsJson = data!!.getStringExtra("shopcard_items")
                val shopCards = Gson().fromJson<MutableList<ShopCardBean>>(itemsJson, object : TypeToken<List<ShopCardBean>>() {

                }.type)

                baseModel!!.addShopCards(shopCards)
            }
        }
    }

    companion object {

        /**
         * Creates the fragment with an empty argument Bundle; no arguments are read in this class.
         */
        @JvmStatic
        fun newInstance(): ClassFragmentKt {
            val fragment = ClassFragmentKt()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
