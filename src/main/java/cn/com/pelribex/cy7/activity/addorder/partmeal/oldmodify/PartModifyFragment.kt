/*
 * Lets the user swap the shop-card entry at a given position for another menu item, picked from
 * two linked lists: small classes on the left (rvClazz) and menu rows on the right (rvDetail).
 * Both adapters share an AddPartMealViewModel scoped to the host activity. LiveData observers feed
 * the lists, and tapping a row writes the replacement back to that model before leaving. Scrolling
 * the right list keeps the sticky header tvName in step with the first visible group and
 * highlights the matching class. Create it through newInstance, because initView reads the price
 * and position arguments with !!.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal.oldmodify

import cn.com.pelribex.cy7.base.BaseViewModel
import android.databinding.ViewDataBinding
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartInterface
import cn.com.pelribex.cy7.activity.addorder.partmeal.AddPartMealViewModel
import cn.com.pelribex.cy7.activity.addorder.partmeal.ClassAdapter
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.FragmentPartModifyBinding
import cn.com.pelribex.cy7.http.bean.request.ModifyMenuSmallClass
import cn.com.pelribex.cy7.utils.ClickUtils
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.SmartJump

class PartModifyFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    companion object {

        /**
         * Stores only the card's price and the target position; initView reads both keys back and
         * fails if either is missing.
         */
        fun newInstance(bean: ShopCardBean, position: Int): PartModifyFragment {
            val bundle = Bundle()
            bundle.putDouble("price",bean.price)
            bundle.putInt("position",position)
            val addFragment = PartModifyFragment()
            addFragment.arguments = bundle
            return addFragment
        }
    }


    /**
     * The cast holds because createBinding always inflates FragmentPartModifyBinding.
     */
    private val fragmentBinding: FragmentPartModifyBinding
        get() = binding as FragmentPartModifyBinding

    override fun createBinding(inflater: LayoutInflater) = inflateBinding(inflater)

    override fun createViewModel() = createEmptyViewModel()

    /**
     * Index in the right adapter of the first visible row seen last; starting at -1 makes the
     * first onScrolled call always set the header text.
     */
    private var groupPosition = -1
    /**
     * Read from tvName only in onScrollStateChanged, so it stays 0 until the first drag or fling
     * starts.
     */
    private var stickyHeaderHeight = 0
    private lateinit var baseModel: AddPartMealViewModel
    private lateinit var clazzAdapter: ClassAdapter
    private lateinit var rightItemAdapter: ModifyRightItemAdapter
    private var addPartInterface: AddPartInterface? = null
    override fun initView() {
        val price = arguments!!.getDouble("price")
        val position = arguments!!.getInt("position")
        // Scoped to mActivity, so this fragment works on the same model instance as anything else
        // in that activity that asks for it.
        baseModel = ViewModelProviders.of(mActivity).get(AddPartMealViewModel::class.java)
        clazzAdapter = ClassAdapter(baseModel, ArrayList())
        rightItemAdapter = ModifyRightItemAdapter(ArrayList(), baseModel)
        // Sends the price range once at start-up, only when both inputs already hold a value.
        if (!fragmentBinding.etLower.text.isNullOrEmpty() && !fragmentBinding.etUpper.text.isNullOrEmpty())
            applyPriceRange(price)
        fragmentBinding.viewModel = baseModel
        fragmentBinding.rvClazz.adapter = clazzAdapter
        fragmentBinding.rvDetail.adapter = rightItemAdapter

        //设置右侧粘性
        fragmentBinding.rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                stickyHeaderHeight = fragmentBinding.tvName.height
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // View type 1 marks a group header row. When the row after the current group start
                // is a header and its top reaches the sticky header, tvName is pushed up by the
                // overlap. For example, height 40 and top 25 give y = -15.
                if (rightItemAdapter.getItemViewType(groupPosition + 1) == 1) {
                    val viewByPosition = layoutManager.findViewByPosition(groupPosition + 1)
                    if (viewByPosition != null)
                        if (viewByPosition.top <= stickyHeaderHeight)
                            fragmentBinding.tvName.y = -(stickyHeaderHeight - viewByPosition.top).toFloat()
                        else
                            fragmentBinding.tvName.y = 0f
                }
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Runs only when the first visible row changes and the list is not empty. It
                // resets the push-up offset, shows that row's smallName and selects the matching
                // class on the left.
                if (groupPosition != firstVisibleItemPosition && firstVisibleItemPosition != -1) {
                    groupPosition = firstVisibleItemPosition
                    fragmentBinding.tvName.y = 0f
                    fragmentBinding.tvName.text = rightItemAdapter.data[firstVisibleItemPosition].smallName
                    clazzAdapter.selectPosition(baseModel.indexOfSmallClass(rightItemAdapter.data[firstVisibleItemPosition].smallClassId!!))
                }
            }
        })

        fragmentBinding.btnConfirm.setOnClickListener { applyPriceRange(price) }
        fragmentBinding.executePendingBindings()
        (fragmentBinding.rvDetail.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_f5f5f5))
        fragmentBinding.rvDetail.addItemDecoration(dividerItemDecoration)

        // The observers replace adapter data whenever the shared model publishes new lists.
        baseModel.smallClassList.observe(this, Observer { clazzAdapter.setData(it) })
        baseModel.menuList.observe(this, Observer { rightItemAdapter.setNewData(it) })
        clazzAdapter.setOnItemClickListener(object : ItemClickListener<ModifyMenuSmallClass> {
            override fun onItemClick(holder: BaseViewHolder2, data: ModifyMenuSmallClass, position: Int) {
                // Selects the class and jumps the right list to the first row of that class; the
                // resulting scroll also updates the header through onScrolled.
                clazzAdapter.selectPosition(position)
                fragmentBinding.tvName.text = data.name
                scrollToPosition(fragmentBinding.rvDetail, baseModel.indexOfMenuSmallClass(data))
            }
        })
        rightItemAdapter.setOnItemChildClickListener { adapter, view, itemPosition ->
            if (ClickUtils.isFastClick(100L))
                return@setOnItemChildClickListener
            // Header rows do nothing. Any other row becomes a ShopCardBean with quantity 1.0 and
            // type 2, replaces the card at the position given in the arguments, and then the
            // fragment backs out.
            if (adapter.getItemViewType(itemPosition) != 1) {
                val bean = rightItemAdapter.getItem(itemPosition)
                // realItemId, itemSizeId, name and price are all forced non-null here.
                val cardBean = ShopCardBean(bean!!.realItemId!!, bean.itemSizeId!!, bean.name!!, 1.0, bean.price!!, bean.unitName)
                cardBean.type = 2

                baseModel.replaceShopCardAt(cardBean,position)
                mActivity.onBackPressed()
            }
        }
        rightItemAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as RightItemBean
            // The request screen opens only when exactly one shop card matches the row; zero or
            // several matches return at once.
            val matchingShopCards = baseModel.findMatchingShopCards(bean)
            if (matchingShopCards.size != 1)
                return@setOnItemChildLongClickListener false

            when (view.id) {
                R.id.tv_name -> {
                    val intent = Intent(context, RequestActivity::class.java)
                    // RequestActivity receives the matched card and returns its choice through
                    // SmartJump's result callback. A missing item id becomes -1 and a missing
                    // all-flag becomes false.
                    IntentExtras.putExtras(arrayOf(RequestActivity.itemIdKey to matchingShopCards[0]), intent)
                    SmartJump
                            .from(this@PartModifyFragment)
                            .startForResult(intent) {
                                baseModel.applyServeWayAndMethods(matchingShopCards[0],
                                        it.getLongExtra(RequestActivity.itemIdKey, -1),
                                        it.getStringExtra(RequestActivity.serverWayNameKey),
                                        it.getBooleanExtra(RequestActivity.allKey, false),
                                        it.getParcelableArrayListExtra<ShopCardBean>(RequestActivity.selectRequestKey))
                            }
                }
            }
            // Returns false on every path, so the long click is never marked as consumed.
            false
        }
        fragmentBinding.btnBack.setOnClickListener { mActivity.onBackPressed() }

        baseModel.itemChangedId.observe(this, Observer {
            // The model emits the id of a changed item, and only the right-list rows showing that
            // id are redrawn.
            refreshItem(it!!)
        })
        baseModel.shopCardList.observe(this, Observer{
            clazzAdapter.notifyDataSetChanged()
        })
        baseModel.refreshFlag.observe(this, Observer{
            clazzAdapter.notifyDataSetChanged()
            rightItemAdapter.notifyDataSetChanged()
        })
    }


    /**
     * The inputs are offsets around the given price, not absolute bounds. With price 30, lower 5
     * and upper 10, the server receives 25 to 40. Empty or non-numeric input shows the price-range
     * toast and sends nothing.
     */
    private fun applyPriceRange(price :Double) {
        val lowerStr = fragmentBinding.etLower.text
        val upperStr = fragmentBinding.etUpper.text
        if (lowerStr == null || lowerStr.isEmpty() || upperStr == null || upperStr.isEmpty()) {
            showToast("请输入价格区间")
            return
        }
        val lowerNumber = price - (lowerStr.toString().toDoubleOrNull() ?: run { showToast("请输入价格区间"); return })
        val upperNumber = price + (upperStr.toString().toDoubleOrNull() ?: run { showToast("请输入价格区间"); return })
        baseModel.updatePkgPriceOnServer(lowerNumber,upperNumber)
    }



    // Refreshes the visible rows (plus a few below) that show the given item
    private fun refreshItem(itemId: Long) {
        val layoutManager = fragmentBinding.rvDetail.layoutManager as LinearLayoutManager
        var firstPos = layoutManager.findFirstVisibleItemPosition()
        // Scans from the first visible row to five rows past the last visible one, capped at the
        // data size. This also covers rows just below the screen that may be cached.
        val lastPos = Math.min(layoutManager.findLastVisibleItemPosition() + 5, rightItemAdapter.data.size)
        while (firstPos <= lastPos) {
            try {
                val bean = rightItemAdapter.data[firstPos]
                // Only rows of itemType 2 whose realItemId matches are redrawn.
                if (bean.itemType != null && bean.itemType == 2)
                    if (bean.realItemId != null && bean.realItemId == itemId) {
                        rightItemAdapter.notifyItemChanged(firstPos)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            firstPos++
        }
    }

    private fun scrollToPosition(view: RecyclerView, position: Int): Unit {
        val manager = view.getLayoutManager() as LinearLayoutManager
        // An offset of 0 puts the target row at the top edge, where the sticky-header logic reads
        // it as the first visible row.
        manager.scrollToPositionWithOffset(position, 0)
    }

    protected fun inflateBinding(inflater: LayoutInflater) = FragmentPartModifyBinding.inflate(inflater)

    protected fun createEmptyViewModel() = ViewModelProviders.of(this, null).get(EmptyViewModel::class.java)

    override fun bindContext(context: Context) {
        super.bindContext(context)
        // Throws ClassCastException if the host activity does not implement AddPartInterface.
        addPartInterface = mActivity as AddPartInterface
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped model outlives this view, so selectedIndex is reset here; a later
        // view then starts from 0 instead of the last selection.
        baseModel.selectedIndex = 0
    }
}
