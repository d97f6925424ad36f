/*
 * Lets the user swap the dish at one cart position for another dish, with a category list on the
 * left and a menu list on the right. newInstance packs price, name and position into arguments,
 * and initView reads them back before wiring both lists to the activity-scoped
 * AddPartMealViewModel, whose LiveData feeds the adapters. Tapping a dish either replaces the cart
 * entry at once or opens the options page with request code 1001; onActivityResult then does the
 * replacement. In both cases the fragment closes itself with onBackPressed. A scroll listener
 * keeps the sticky header and the left selection in step with the right list, and a popup edits
 * the price range sent to the view model.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal.modify

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartInterface
import cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel
import cn.com.pelribex.cy7.activity.addorder.partmeal.ClassAdapter
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.MultiReturnParameter
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentPartModifyNewBinding
import cn.com.pelribex.cy7.http.bean.request.ModifyMenu
import cn.com.pelribex.cy7.http.bean.request.ModifyMenuSmallClass
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.intentFor
import com.garlemex.LiveDataBus
import com.google.gson.Gson
import kotlin.math.min

/**
 * 功能描述：加单、套餐改菜，新版本界面
 *
 */
class PartNewModifyFragment : BaseBindingFragment<FragmentPartModifyNewBinding, EmptyViewModel>() {

    /**
     * Left category list. It is built in initView from baseModel, so no other method may touch it
     * before initView has run.
     */
    private lateinit var clazzAdapter: ClassAdapter

    /**
     * Set in bindContext by casting the host activity; a host that does not implement
     * AddPartInterface throws ClassCastException there.
     */
    private lateinit var mParent: AddPartInterface

    /**参与运算的单价 */
    private var price: Double = 0.0

    /**位置信息 */
    var position = 0
        /**
         * Cart index this fragment edits, read from the arguments. replaceShopCardAt overwrites
         * this index, and the confirm button passes it on to the search fragment.
         */
        private set

    /**
     * Taken from the activity's ViewModelProviders, so cart, menu and category state is shared
     * with every other fragment of that activity.
     */
    private lateinit var baseModel: AddPartMealViewModel

    /** 下限差价 */
    var minusTolerance: Double = 5.0

    /** 上限差价 */
    var plusTolerance: Double = 5.0

    /**
     * Right list of category header rows (view type 1) and dish rows; it starts empty and is
     * refilled by the menuList observer.
     */
    private lateinit var rightItemAdapter: ModifyNewRightItemAdapter

    /** 选中的菜品 */
    private var selectedMenu: ModifyMenu = ModifyMenu()

    /**
     * Turns the two tolerances into an absolute price window around the dish price, e.g. price 30
     * with tolerances 5 and 5 sends 25 to 35. It runs once in initView and again after each popup
     * confirm.
     */
    private fun applyTolerance() {
        val min = price - minusTolerance
        val max = price + plusTolerance
        baseModel.updatePkgPriceOnServer(min, max)
    }

    override fun createBinding(inflater: LayoutInflater): FragmentPartModifyNewBinding {
        return FragmentPartModifyNewBinding.inflate(inflater)
    }

    /**
     * The fragment's own view model is an empty one; all real state is read from and written to
     * baseModel.
     */
    override fun createViewModel(): EmptyViewModel {
        return ViewModelProviders.of(this, null).get(EmptyViewModel::class.java)
    }

    /**
     * mActivity must already be set by the base class when this runs, since it is cast right after
     * super.
     */
    override fun bindContext(context: Context) {
        super.bindContext(context)
        mParent = mActivity as AddPartInterface
    }

    /** 当前的类别存储位置 */
    private var currentPosition: Int = -1

    /** 右侧列表头部名称的高度 */
    private var nameHeight: Int = 0

    /**
     * Steps run in a fixed order: price must be read before applyTolerance, and baseModel must
     * exist before ClassAdapter and the observers use it. arguments!! throws if the fragment was
     * not created through newInstance.
     */
    override fun initView() {
        // ------------------1.从外部获取信息 --------------------
        arguments!!.let {
            // 参与运算的单价
            price = it.getDouble("price")
            // 位置信息
            position = it.getInt("position")
            // 显示名称
            val name = it.getString("name")
            // -------------2.获取基础公用状态 --------------------
            baseModel = ViewModelProviders.of(mActivity).get(AddPartMealViewModel::class.java)
            // -------------3.创建相关的界面元素--------------------
            // 创建左侧的品类列表
            clazzAdapter = ClassAdapter(baseModel, mutableListOf())
            rightItemAdapter = ModifyNewRightItemAdapter(mutableListOf())

            // 初始化差价计算
            applyTolerance()

            // -----------------4.配置所有的基础信息以及显示列表------------------
            mBinding.run {
                // 绑定ViewModel 处理显示信息
                setViewModel(baseModel)
                // 显示基础信息
                tvTitle.text = name
                // 绑定分类列表
                rvClazz.adapter = clazzAdapter
                // 绑定数据项列表
                rvDetail.adapter = rightItemAdapter

                // 初始化品名高度
                rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // The header height is 0 before layout, so it is re-read whenever the scroll
                    // state changes rather than once at setup.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // 更新头部的高度
                        nameHeight = mBinding.tvName.height
                    }

                    // Pushes the sticky header up as the next category header row arrives. With
                    // nameHeight 40 and the next header's top at 25, tvName.y becomes -(40 - 25) =
                    // -15. With currentPosition still -1, the row checked is position 0.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // 当前范围内，下一个位置的类型
                        val itemType: Int = rightItemAdapter.getItemViewType(currentPosition + 1)

                        if (itemType == 1) {
                            // 下一个位于Name显示位置
                            val view = layoutManager.findViewByPosition(currentPosition + 1)
                            view?.let {
                                if (it.top <= nameHeight) {
                                    // 当前item距离顶部的 距离
                                    val top = view.top
                                    // 下一项已经到达顶部边界，标题随之上移
                                    mBinding.tvName.y = -(nameHeight - top).toFloat()
                                } else {
                                    // 否则标题一直粘接到顶部
                                    mBinding.tvName.y = 0f
                                }
                            }
                        }
                        // 更新右侧列表位置
                        val startPostion = layoutManager.findFirstVisibleItemPosition()
                        // 数据有更新同时结果值不为 -1
                        if (currentPosition != startPostion && startPostion != -1) {
                            // 更新记录的坐标
                            currentPosition = startPostion
                            // 刷新列表，高度重置展示
                            mBinding.tvName.run {
                                // Runs only when the first visible row changes: the header snaps
                                // back to y 0 and shows that row's smallName, and the left list
                                // selects the matching category. A null smallClassId on that row
                                // throws here.
                                y = 0f
                                text = rightItemAdapter.data[startPostion].smallName
                            }
                            // 展示新的品种
                            clazzAdapter.selectPosition(baseModel.indexOfSmallClass(rightItemAdapter.data[startPostion].smallClassId!!))
                        }

                    }
                })

                // 关闭条目变更动画
                executePendingBindings()
                // Change animations are turned off, so the notifyItemChanged calls from
                // refreshItemsByItemIdInstance redraw rows in place without a change animation.
                val animator = rvDetail.itemAnimator as SimpleItemAnimator
                animator.supportsChangeAnimations = false
                // Adds a vertical divider drawn with the divider_f5f5f5 drawable between rows of
                // the right list.
                val divider = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
                divider.setDrawable(resources.getDrawable(R.drawable.divider_f5f5f5))
                rvDetail.addItemDecoration(divider)
            }


            // ------------------5.各种观察响应事件--------------------
            baseModel.run {
                // 小分类
                smallClassList.observe(this@PartNewModifyFragment, Observer<List<ModifyMenuSmallClass>> {
                    // 更新小分类列表
                    clazzAdapter.setData(it)
                })

                // 菜品列表
                menuList.observe(this@PartNewModifyFragment, Observer<List<ModifyMenu>> { menus ->
                    // 更新菜品列表
                    rightItemAdapter.run {
                        // Replaces the whole right list; currentPosition is kept, so the header
                        // only updates on the next scroll that moves the first visible row.
                        setNewData(menus)
                    }

                })
            }
            // -------------------------6.各类响应事件-------------------
            // 左侧列表的相应事件
            clazzAdapter.setOnItemClickListener(object : ItemClickListener<ModifyMenuSmallClass> {
                // Selects the tapped category, shows its name in the header, and scrolls so its
                // first row sits at the top; the scroll then runs onScrolled, which selects the
                // category again from the list position.
                override fun onItemClick(holder: BaseViewHolder2, mmsc: ModifyMenuSmallClass, i: Int) {
                    // 左侧列表被点击
                    clazzAdapter.selectPosition(i)
                    // 更新显示类目
                    mBinding.tvName.text = mmsc.name
                    // 右侧滚动到指定位置
                    scrollToPosition(mBinding.rvDetail, baseModel.indexOfMenuSmallClass(mmsc))
                }
            })

            // Checks run in order: fast repeat, header row, sold out, zero limit. Only a dish that
            // passes all of them is replaced or opened.
            rightItemAdapter.setOnItemChildClickListener { adapter, _, position ->
                // 快速点击时忽略
                if (ClickUtils.isFastClick(100)) {
                    // Taps that ClickUtils reports as too quick a repeat are dropped.
                    return@setOnItemChildClickListener
                }

                // Header rows (view type 1) are not dishes and cannot be picked.
                if (adapter.getItemViewType(position) == 1) return@setOnItemChildClickListener
                val item: ModifyMenu = rightItemAdapter.getItem(position)!!
                // 菜品已经沽清，不允许再选择
                if (item.selloutFlg != null && item.selloutFlg == 1) {
                    // Only a flag equal to 1 blocks the pick; a null flag lets it through.
                    showToast("菜品已经沽清")
                    return@setOnItemChildClickListener
                }

                // 限量为0时不允许选择
                if (item.limitQuantity == 0.0) {
                    // Only an exact limit of 0 blocks here; a null limit passes, and a positive
                    // limit is checked against the chosen amount in onActivityResult.
                    showToast("该品项限量值为0")
                    return@setOnItemChildClickListener
                }

                // 取得实际的ID
                val realItemId = item.realItemId!!
                // 做法和菜品选项
                val groups = baseModel.getMethodsByItemId(realItemId)
                // 是否已经无需弹窗即可走到结算环节
                if (groups.isEmpty()
                    && !baseModel.hasItemRequests(realItemId)
                    && !item.isSupportAuxiliaryUnit()
                    && !item.enableEasyDiskModifyQty
                    && !baseModel.hasMultiSizes(realItemId)
                ) {
                    // Direct path for a dish with no method groups, no requests, no auxiliary
                    // unit, no easy quantity edit and a single size. It builds quantity 1 at the
                    // dish's price, marks it type 2 and as a changed item, writes it over this
                    // fragment's cart position and closes.
                    val shopCardBean = ShopCardBean(
                        realItemId,
                        item.itemSizeId!!,
                        item.name!!,
                        1.0,
                        item.price!!,
                        item.unitName
                    )
                    shopCardBean.type = 2
                    shopCardBean.isChangeItem = true
                    baseModel.replaceShopCardAt(shopCardBean, this@PartNewModifyFragment.position)
                    mActivity.onBackPressed()
                } else {
                    // Any other dish needs options first, so the options page is opened.
                    selectMenuItem(item)
                }
            }

            // A long press on the name opens the request page only when exactly one cart entry
            // matches the row; with zero or several matches nothing happens.
            rightItemAdapter.setOnItemChildLongClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as RightItemBean
                val matches = baseModel.findMatchingShopCards(bean)

                if (matches.size == 1) {
                    when (view.id) {
                        R.id.tv_name -> {
                            // 用户希望能修改该商品信息
                            val callback = object : SmartJump.ResultCallback {
                                override fun onResult(intent: Intent) {
                                    // 获取到数据
                                    val newItemId = intent.getLongExtra(RequestActivity.itemIdKey, -1)
                                    val newWayName = intent.getStringExtra(RequestActivity.serverWayNameKey)
                                    val isAll = intent.getBooleanExtra(RequestActivity.allKey, false)
                                    val methodAndNumbers: MutableList<ShopCardBean> =
                                        intent.getParcelableArrayListExtra<ShopCardBean>(RequestActivity.selectRequestKey)!!
                                    baseModel.applyServeWayAndMethods(matches[0], newItemId, newWayName, isAll, methodAndNumbers)
                                }
                            }
                            // 执行跳转
                            SmartJump
                                .from(this)
                                .startForResult(
                                    intentFor<RequestActivity>(
                                        RequestActivity.itemIdKey to matches[0]
                                    ), callback
                                )
                        }
                    }
                }

                // Returns false on every path, including after the request page is opened.
                return@setOnItemChildLongClickListener false
            }


            mBinding.halfModifyIvBack.setOnClickListener {
                mActivity.onBackPressed()
            }


            // 菜品变更时刷新对应条目
            baseModel.itemChangedId.observe(this@PartNewModifyFragment, Observer { refreshItemsByItemIdInstance(it!!) })

            // 购物车信息更新的时候，我们需要更新一下左侧的数量显示
            baseModel.shopCardList.observe(this@PartNewModifyFragment, Observer { clazzAdapter.notifyDataSetChanged() })

            // 全局刷新
            baseModel.refreshFlag.observe(this@PartNewModifyFragment, Observer {
                // A refresh flag redraws both lists in full, e.g. after shared state changed
                // elsewhere.
                clazzAdapter.notifyDataSetChanged()
                rightItemAdapter.notifyDataSetChanged()
            })


            // 显示差价进行编辑
            mBinding.halfModifyTvTolerance.setOnClickListener {
                // Opens the range editor; a confirm there updates the tolerances and sends the new
                // window.
                showTolerancePopup()
            }



            // 通知父界面当前位置
            mBinding.halfModifyBtnConfirm.setOnClickListener {
                // Hands the same cart position to the parent so the search screen replaces the
                // same entry.
                mParent.showModifySearchFragment(position)
            }

            // 搜索更换菜品成功后返回
            var obs = LiveDataBus.getInstance().getChannel("changeItem", String::class.java)
            // The channel is cleared to an empty string before observing. LiveData hands its
            // latest value to a new observer, so a success message left from an earlier swap would
            // otherwise close this fragment at once.
            obs!!.value = ""

            var obsLiveData = LiveDataBus.getInstance().getChannel("changeItem", String::class.java)
            obsLiveData!!.observe(this@PartNewModifyFragment, Observer {
                // Only this exact text closes the fragment; the empty string written above is
                // ignored.
                if ("搜索更换菜品成功" == it) {
                    mActivity.onBackPressed()
                }
            })

        }
    }

    /**
     * 刷新数据列表
     *
     * @param it 菜品ID
     */
    private fun refreshItemsByItemIdInstance(it: Long) {
        // 刷新可见范围及其后 5 项
        val manager = mBinding.rvDetail.layoutManager as LinearLayoutManager

        // Scans from the first visible row to the last visible row plus 5, capped at the list
        // size. With rows 3 to 8 visible and 10 items, i runs 3..10.
        val startPosition = manager.findFirstVisibleItemPosition()
        val endPosition = manager.findLastVisibleItemPosition()

        val newItemList = rightItemAdapter.data

        // rangeTo is inclusive, so i can equal the size, and an empty list gives -1 as the start;
        // those indexes throw and are caught and logged below.
        for (i in startPosition.rangeTo(min(endPosition + 5, newItemList.size))) {
            // 这里很容易越界
            try {
                // Only dish rows (itemKind 2) whose real item id matches the changed id are
                // redrawn.
                if (newItemList[i].itemKind == 2 && newItemList[i].realItemId == it) {
                    rightItemAdapter.notifyItemChanged(i)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /** 滚动到指定位置 */
    private fun scrollToPosition(view: RecyclerView, position: Int) {
        (view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            0
        )
    }

    /** 展示菜品选项 */
    private fun selectMenuItem(item: ModifyMenu) {
        // Stored so onActivityResult can read the dish's limit and unit after the options page
        // returns.
        selectedMenu = item
        val rightItemBean = RightItemBean()
        rightItemBean.let {
            it.id = item.realItemId
            it.code = item.code
            it.name = item.name
            it.itemSizeId = item.itemSizeId
            it.smallClassId = item.smallClassId
            it.unitName = item.unitName
            it.costPrice = item.costPrice
            it.stdPrice = item.price
            it.pinyin = item.pinyin
            // 允许轻松设置库存
            it.isEnableEasyDiskModifyQty = item.enableEasyDiskModifyQty
            // 辅助单位
            item.auxiliaryUnitId?.let { unitId -> it.auxiliaryUnitId = unitId }
            it.auxiliaryUnitName = item.auxiliaryUnitName
            item.selloutFlg?.let { flag -> it.selloutFlg = flag }
            it.limitQuantity = item.limitQuantity
        }


        // The view model keeps the dish being chosen while the options page is open.
        baseModel.itemToAdd = rightItemBean

        // 打开菜品选项
        ItemPageActivity.startWithBean(this, baseModel.createMultiParameter(rightItemBean, true), requestCode = 1001)

    }

    /**
     * Only request 1001 with RESULT_OK is handled; cancels and other codes leave the cart
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // 菜品选项返回
                    try {
                        // The options page returns its choice as JSON, which is parsed into a
                        // MultiReturnParameter and turned into a cart bean by baseModel.
                        val parameter =
                            Gson().fromJson(data?.getStringExtra(ItemPageActivity.getRespResultKey()), MultiReturnParameter::class.java)
                        val shopCardBean = baseModel.buildNewItem(parameter)
                        // 判断限量数量是否被打破
                        if ((selectedMenu.limitQuantity ?: 0.0) > 0 && !parameter.mainNum.isNullOrEmpty() && (parameter.mainNum!!.toDouble() - selectedMenu.limitQuantity!!) > 0) {
                                // With a limit of 3 and a chosen mainNum of "4", 4 - 3 = 1 > 0, so
                                // nothing is replaced. A null or 0 limit, or an empty mainNum,
                                // skips this check; a non-numeric mainNum throws and ends in the
                                // catch.
                                showToast("超出限量数量")
                                return
                        }
                        // A failed parse or a null bean ends up in the catch, which shows a toast;
                        // the cart is left unchanged and the fragment stays open.
                        shopCardBean!!.type = 2
                        // The unit comes from the dish picked in the list, not from the options
                        // result.
                        shopCardBean.unitId = selectedMenu.unitId

                        // Overwrites the entry at this fragment's position and closes, the same
                        // ending as the direct path.
                        baseModel.replaceShopCardAt(shopCardBean, position)
                        mActivity.onBackPressed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("更换菜品失败")
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // baseModel outlives this view because it is activity-scoped, so the index is reset to 0
        // when the view goes away.
        baseModel.selectedIndex = 0
    }

    /** 计算差价的差值显示弹窗 */
    private fun showTolerancePopup() {
        // The popup is given the current price and tolerances to show as its starting values.
        val tolerancePopupWindow = PriceRangePopup(mContext, price, minusTolerance, plusTolerance)
        // 设置背景透明度
        val lp = activity!!.window.attributes
        lp.alpha = 0.4f
        // The dim is applied by lowering the window alpha to 0.4. The dismiss listener restores
        // alpha to 1 and clears FLAG_DIM_BEHIND.
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity!!.window.attributes = lp
        // Shown at the bottom-left of the footer, shifted by -200 on the y axis.
        tolerancePopupWindow.showAtLocation(mBinding.llFooter, Gravity.BOTTOM or Gravity.LEFT, 0, -200)
        //add the listener for the close the popupwindow action
        tolerancePopupWindow.setOnDismissListener {
            val lp1 = activity!!.window.attributes
            lp1.alpha = 1f
            activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity!!.window.attributes = lp1
        }
        // listener at the complete of the input tolerance
        tolerancePopupWindow.setListener(object : PriceRangePopup.PriceRangeListener {
            // The two values are stored as tolerances, not as absolute prices: with price 30,
            // confirming 3 and 8 sends the window 27 to 38.
            override fun onConfirm(min: Double, max: Double) {
                this@PartNewModifyFragment.minusTolerance = min
                this@PartNewModifyFragment.plusTolerance = max
                applyTolerance()
            }
        })
    }

    companion object {

        /**
         * These keys must match the ones initView reads; the price given to applyTolerance is the
         * price of the cart bean being replaced.
         */
        fun newInstance(bean: ShopCardBean, position: Int): PartNewModifyFragment {
            val bundle = Bundle()
            bundle.putDouble("price", bean.price)
            bundle.putString("name", bean.name)
            bundle.putInt("position", position)
            val mealHalfModifyFragment = PartNewModifyFragment()
            mealHalfModifyFragment.arguments = bundle
            return mealHalfModifyFragment
        }
    }

}
