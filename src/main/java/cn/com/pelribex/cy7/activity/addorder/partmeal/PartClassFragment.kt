/*
 * Shows a two-pane picker for adding items to an order, with a category list on the left and items
 * on the right. Both lists are fed by an AddPartMealViewModel scoped to the host activity, and
 * observers push its live data into the two adapters. Scrolling the right list keeps a floating
 * category title and the left selection in step, and tapping a category scrolls the right list to
 * it. Taps on item controls go either to the host activity through AddPartInterface or to the
 * shared model, for adding, subtracting, typing a quantity or editing requests.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.ChargeRateProvider
import cn.com.pelribex.cy7.activity.addorder.ClassViewModel
import cn.com.pelribex.cy7.activity.addorder.ClazzItemAdapter
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.databinding.FragmentParkClazzBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.BigDecimalUtils
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.DensityUtils
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.views.InputWeightDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PartClassFragment : BaseBindingFragment<FragmentParkClazzBinding, ClassViewModel>() {


    /**
     * Left category adapter; it reads charge rates through baseModel cast to ChargeRateProvider.
     */
    private lateinit var clazzAdapter: ClazzItemAdapter

    /**
     * Holds either the grid or the list item adapter, chosen in initView; later `!!` uses rely on
     * initView having run.
     */
    private var rightItemAdapter: BaseQuickAdapter<RightItemBean, *>? = null


    companion object {}

    override fun createBinding(inflater: LayoutInflater): FragmentParkClazzBinding {
        return FragmentParkClazzBinding.inflate(inflater)
    }

    override fun createViewModel(): ClassViewModel {
        return ViewModelProviders.of(this).get(ClassViewModel::class.java)
    }

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // Throws ClassCastException if the hosting activity does not implement AddPartInterface.
        mParent = mActivity as AddPartInterface
    }

    private lateinit var mParent: AddPartInterface

    /**
     * Obtained from the activity, so the host and its other fragments share this same instance and
     * it outlives this fragment's view.
     */
    private lateinit var baseModel: AddPartMealViewModel
    /**
     * Set only in simple-ordering mode; it stays null otherwise, so the span lookup in the
     * rightItemList observer is skipped.
     */
    private var layoutManager: GridLayoutManager? = null

    override fun initView() {
        baseModel = ViewModelProviders.of(mActivity)[AddPartMealViewModel::class.java]
        clazzAdapter = ClazzItemAdapter(baseModel as ChargeRateProvider, mutableListOf<OrderOption>())
        // In simple mode the right list becomes a 3-column grid, the category column narrows to
        // 80dp and the separating line is hidden.
        if (AppPrefs.isSimpleOrdering()) {
            layoutManager = GridLayoutManager(mActivity, 3)
            mBinding.rvClazz.layoutParams.width = DensityUtils.dpToPx(80)
            rightItemAdapter = PartRightSimpleItemAdapter(mutableListOf(), baseModel)
            mBinding.rvDetail.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL).apply {
                setDrawable(resources.getDrawable(R.drawable.divider_f5f5f5))
            })
            mBinding.vLine.visibility = View.GONE
            mBinding.rvDetail.layoutManager = layoutManager
        } else {
            rightItemAdapter = PartRightItemAdapter(mutableListOf(), baseModel)
        }
        mBinding.also {
            it.viewModel = baseModel
            it.classViewModel = viewModel
            it.rvClazz.adapter = clazzAdapter
            it.rvDetail.adapter = rightItemAdapter
            it.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Re-reads the floating title's measured height on every scroll-state change;
                    // the push-up logic below depends on it.
                    headerHeight = mBinding.tvName.height
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // GridLayoutManager extends LinearLayoutManager, so this cast holds in both
                    // layout modes.
                    val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    //下一项是分类标题时，随其位置上移悬浮标题
                    if (rightItemAdapter?.getItemViewType(currentPosition + 1) == 1) {
                        val nextPosition = currentPosition + 1
                        mLayoutManager.findViewByPosition(nextPosition)?.run {
                            // Example: with headerHeight 40 and the next header's top at 25, the
                            // title moves to y = -15, sliding up as that header approaches; once
                            // top exceeds 40, y returns to 0.
                            if (this.top <= headerHeight) {
                                mBinding.tvName.y = -(headerHeight - this.top).toFloat()
                            } else {
                                mBinding.tvName.y = 0f
                            }
                        }
                    }
                    //获取第一个可见view的位置
                    val firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition()
                    // -1 means no visible item. The title and left selection change only when the
                    // first visible row changes, for example from 4 to 5.
                    if (currentPosition != firstVisiblePosition && firstVisiblePosition != -1) {
                        currentPosition = firstVisiblePosition
                        mBinding.tvName.y = 0f
                        mBinding.tvName.text = rightItemAdapter!!.data[firstVisiblePosition].clazzName
                        // Maps the row's smallClassId to a left-list index through the shared
                        // model.
                        clazzAdapter.setSelectedPosition(baseModel.indexOfCategory(rightItemAdapter!!.data[firstVisiblePosition].smallClassId))
                    }
                }
            })
            it.ivBack.setOnClickListener {
                mActivity.onBackPressed()
            }
        }
        // Applies the binding variables set above right away instead of on the next frame.
        mBinding.executePendingBindings()

        (mBinding.rvDetail.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Added in both modes; in simple mode it sits alongside the horizontal divider.
        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_f5f5f5))
        mBinding.rvDetail.addItemDecoration(dividerItemDecoration)

        baseModel.categoryList.observe(this, Observer {
            clazzAdapter.setData(it)
        })
        baseModel.rightItemList.observe(this, Observer {
            if (AppPrefs.isSimpleOrdering()) {
                // Reinstalled before each setNewData, so every row takes as many of the 3 columns
                // as its bean's spanSize gives.
                layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return rightItemAdapter!!.data!![position].spanSize
                    }
                }
            }
            rightItemAdapter!!.setNewData(it)
        })

        clazzAdapter.apply {
            onItemClickListener = object : ItemClickListener<OrderOption> {
                override fun onItemClick(holder: BaseViewHolder2, data: OrderOption, position: Int) {
                    // Highlights the tapped category, shows its code in the floating title, and
                    // jumps the right list to that category's first row.
                    setSelectedPosition(position)
                    mBinding.tvName.text = data.code
                    scrollToPosition(mBinding.rvDetail, baseModel.indexOfCategoryItem(data))
                }

            }

        }

        rightItemAdapter?.apply {

            onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                    // Ignores taps that ClickUtils.isFastClick(100) reports as too quick, and taps
                    // on view type 1 rows.
                    if (ClickUtils.isFastClick(100) || adapter.getItemViewType(position) == 1) {
                        return
                    }
                    val orderData = rightItemAdapter?.getItem(position)!!
                    // True only when every condition holds: easy quantity edit is enabled, the
                    // item is advance-weighed, preset weighing is supported, itemSizeId is -1,
                    // quick model is off, and isWuuorderOrTemp is false. When true, count and
                    // subtract taps open the host's sub-item dialog.
                    val mayQuickUpdateCount = orderData.isEnableEasyDiskModifyQty &&
                            (orderData.isAdvanceWeighing &&
                                    ConfigStore.instance.supportPresetWeighingEnabled() &&
                                    orderData.itemSizeId == -1L && !AppPrefs.isQuickModel() && !baseModel.isWuuorderOrTemp)
                    when (view.id) {
                        R.id.tv_multi_size_chioce, R.id.btn_add -> {
                            mParent.onItemSelected(orderData)
                        }
                        R.id.tv_num -> {
                            // An id with several entries, or quick update, goes to the host's
                            // sub-item dialog; otherwise a quantity dialog opens here.
                            if (baseModel.hasMultipleOfId(orderData.id) || mayQuickUpdateCount) {
                                mParent.showSubItemDialog(orderData)
                            } else {
                                val item = (adapter.getItem(position) as RightItemBean?)!!
                                if (item.isSpelled) {
                                    return
                                }
                                // No dialog opens for spelled items or when the shopping cart
                                // holds several entries for this id.
                                if (ShoppingCart.getInstance().hasMultipleEntries(item.id)) return
                                val inputDialog = InputWeightDialog.newInstance(item, null)
                                inputDialog.setListener(object : InputWeightDialog.OnInputListener {
                                    override fun onInput(content: String, viceContent: String) {
                                        if (BigDecimalUtils.isFloat(content)) {
                                            // Passes the current qty and the change. For example,
                                            // qty 2 with input "5" passes a change of 3; a true
                                            // result abandons the update.
                                            if (baseModel.checkBuffetLimit(item.id, item.itemSizeId, item.qty, content!!.toDouble() - item.qty)) {
                                                return
                                            }
                                            if (!TextUtils.isEmpty(viceContent) && BigDecimalUtils.isFloat(viceContent)) {
                                                // The auxiliary quantity is overwritten only when
                                                // the second field parses as a number; otherwise the
                                                // old value stays.
                                                item.auxiliaryUnitQty = viceContent!!.toDouble()
                                            }
                                            baseModel.updateItemQtyBySize(item, content.toDouble())
                                        }
                                    }
                                })
                                inputDialog.show(childFragmentManager, "InputDialog")
                            }

                        }
                        R.id.btn_sub -> {
                            if (baseModel.hasMultipleOfId(orderData.id) || mayQuickUpdateCount) {
                                mParent.showSubItemDialog(orderData)
                            } else baseModel.decrementItem(orderData)
                        }
                    }
                }

            }
            onItemChildLongClickListener = object : BaseQuickAdapter.OnItemChildLongClickListener {
                override fun onItemChildLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
                    val bean = adapter.getItem(position) as RightItemBean
                    // Acts only when exactly one cart entry matches the pressed bean and the press
                    // lands on tv_name; the listener returns false in every case.
                    val shopCards = baseModel.findMatchingShopCards(bean)
                    if (shopCards.size == 1) {
                        when (view.id) {
                            R.id.tv_name -> {
                                val intent = Intent(context, RequestActivity::class.java)
                                IntentExtras.putExtras(arrayOf(RequestActivity.itemIdKey to shopCards[0]), intent)
                                // The result's request id (default -1), serve way, selection flag
                                // and request list are applied back onto that single cart entry.
                                SmartJump.from(this@PartClassFragment).startForResult(intent, SmartJump.Callback { data ->
                                    val requestId = data.getLongExtra(RequestActivity.itemIdKey, -1)
                                    val serverWay = data.getStringExtra(RequestActivity.serverWayKey)
                                    val isSelectFlag = data.getBooleanExtra(RequestActivity.selectRequestKey, false)
                                    val allRequest = data.getParcelableArrayListExtra<Parcelable>(RequestActivity.allKey)
                                    baseModel.applyServeWayAndMethods(shopCards[0], requestId, serverWay, isSelectFlag, allRequest)
                                })
                            }

                        }
                    }
                    return false
                }
            }


        }



        mBinding.llCart.setOnClickListener {
            // Toggles the cart panel. If a back press popped it, isAdded is false, so the next tap
            // opens a fresh one. fragmentManager!! throws when the fragment is detached.
            val beginTransaction = fragmentManager!!.beginTransaction()
            if (null != shopCardFragment && shopCardFragment!!.isAdded) {
                beginTransaction.remove(shopCardFragment!!)
                shopCardFragment = null
                beginTransaction.commit()
            } else {
                shopCardFragment = PartShopCardFragment()
                // Only adding goes on the back stack; removal through this button is a plain
                // commit.
                beginTransaction.add(R.id.ll_content, shopCardFragment!!, "ShopCardFragment").addToBackStack(null)
                beginTransaction.commit()
            }
        }

        mBinding.ivClose.setOnClickListener {
            mActivity.onBackPressed()
        }

        // Refreshes only nearby rows for the changed item id; a null id throws at `!!`.
        baseModel.itemChangedId.observe(this, Observer { itemId ->
            refreshItemById(itemId!!)
        })

        mBinding.btnConfirm.setOnClickListener {
            mParent.onSubmit()
        }

        // Cart changes redraw only the left category list.
        baseModel.shopCardList.observe(this, Observer {
            clazzAdapter.notifyDataSetChanged()
        })

        // A refresh flag redraws both lists in full.
        baseModel.refreshFlag.observe(this, Observer {
            clazzAdapter.notifyDataSetChanged()
            rightItemAdapter?.notifyDataSetChanged()
        })

        // 1 shows the up icon in price_one colour, 2 shows the down icon in price_two; any other
        // value, null included, hides the icon and uses black_333.
        baseModel.limitStatus.observe(this, Observer {
            when (it) {
                1 -> {
                    mBinding.iv.visibility = View.VISIBLE
                    mBinding.iv.setImageResource(R.drawable.icon_up)
                    mBinding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.price_one))
                }
                2 -> {
                    mBinding.iv.visibility = View.VISIBLE
                    mBinding.iv.setImageResource(R.drawable.ic_down)
                    mBinding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.price_two))
                }
                else -> {
                    mBinding.iv.visibility = View.GONE
                    mBinding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.black_333))
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped model outlives this view, so its selectedIndex is reset to 0 when
        // the view is torn down.
        baseModel.selectedIndex = 0

    }

    /**
     * Scans from the first visible row to the last visible row plus 5, capped at the last index,
     * and notifies only type-2 rows whose id matches. Example: rows 10–18 visible in a 20-row list
     * gives end 23, capped to 19. With an empty list, start and endIndex are both -1; the lookup
     * throws and is caught.
     */
    private fun refreshItemById(it: Long) {
        val manager = mBinding.rvDetail.layoutManager as LinearLayoutManager
        // 只检查可见项及其后5项
        val start = manager.findFirstVisibleItemPosition()
        val end = manager.findLastVisibleItemPosition() + 5
        val listData = rightItemAdapter!!.data
        val endIndex = Math.min(end, listData.size - 1)
        for (i in start..endIndex) {
            try {
                val itemData = listData[i]
                if (itemData.itemType == 2 && itemData.id == it) { // 更新此下标的item
                    rightItemAdapter?.notifyItemChanged(i)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * An offset of 0 puts the target row at the top edge instead of merely scrolling it into view.
     */
    private fun scrollToPosition(view: RecyclerView, adapterPosition: Int) {
        (view.layoutManager as LinearLayoutManager).run {
            scrollToPositionWithOffset(adapterPosition, 0)
        }
    }

    /**
     * Height of the floating title, refreshed on scroll-state changes and used to push it up.
     */
    private var headerHeight = 0
    /**
     * First visible right-list row. It starts at -1, so the first scroll always sets the title.
     */
    private var currentPosition = -1

    /**
     * The cart fragment while it is shown; cleared when the cart button closes it.
     */
    private var shopCardFragment: PartShopCardFragment? = null

}
