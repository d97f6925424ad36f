/*
 * A search screen for dish methods that rebuilds a TabLayout and ViewPager of method tabs from the
 * text typed so far. The tabs are rebuilt when the text changes, when the search key is pressed,
 * or when the activity-scoped view model fires its dismiss event. updateTabs asks the shared
 * ItemPageViewModel which method categories match and always appends the temporary tab. setupTabs
 * then swaps in fresh tabs and a new adapter, and reselects the tab type that was selected before.
 * A tab listener and a page listener keep the tab strip and the pager in step.
 */
package cn.com.pelribex.cy7.activity.addorder.item.method

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import cn.com.pelribex.cy7.activity.addorder.item.DetailFragmentAdapter
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageViewModel
import cn.com.pelribex.cy7.activity.addorder.item.MethodFragment
import cn.com.pelribex.cy7.activity.addorder.item.TabPage
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.databinding.FragmentSearchMethodBinding
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.utils.addAfterTextChanged

class SearchMethodFragment : BaseBindingFragment<FragmentSearchMethodBinding, EmptyViewModel>() {
    /**
     * Set in initView and scoped to the activity, so every !! use below relies on initView having
     * run first.
     */
    private var viewModel: ItemPageViewModel? = null
    
    // 存储当前的搜索文本
    private var searchText = ""
    
    // 当前显示的做法页签
    private val tabs = mutableListOf<TabPage>()
    private var adapter: DetailFragmentAdapter? = null

    override fun createBinding(inflater: LayoutInflater) = inflateBinding(inflater)

    override fun createViewModel() = createEmptyViewModel()

    override fun initView() {
        // Taking the model from requireActivity gives this fragment the same instance as the
        // hosting activity.
        viewModel = ViewModelProviders.of(requireActivity())[ItemPageViewModel::class.java]
        
        // 初始化 TabLayout 选择监听
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 切换到选中的 tab
                mBinding.viewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }

        // 初始化时创建所有 Tab
        updateTabs()

        // 监听 ViewPager 滑动
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // 同步 ViewPager 到 TabLayout 的选中状态
                mBinding.tabLayout.getTabAt(position)?.select()
            }
        })

        // 设置取消按钮点击事件
        mBinding.btnCancel.setOnClickListener {
            viewModel!!.cancelEvent.value = false
        }

        // 监听软键盘的搜索键
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchText = mBinding.etSearch.text.toString()
                updateTabs()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        // 弹出键盘
        showKeyboard(mBinding.etSearch)

        // 监听输入框内容变化
        mBinding.etSearch.addAfterTextChanged {
            // Any exception thrown while rebuilding tabs on a keystroke is caught and dropped by
            // runCatching.
            kotlin.runCatching {
                searchText = it
                updateTabs()
            }
        }

        // Observed with this fragment as lifecycle owner; each emission rebuilds the tabs with the
        // current text.
        viewModel!!.dismissEvent.observe(this, Observer {
            // 重建 Tab 列表
            updateTabs()
        })
    }

    /**
     * 更新 Tab 和 Fragment
     * 根据当前搜索文本重新创建 Tabs
     */
    private fun updateTabs() {
        // 记录当前选中的 Tab 对应的类型
        val currentType = if (mBinding.tabLayout.selectedTabPosition != -1 && 
            mBinding.tabLayout.selectedTabPosition < tabs.size) {
            tabs[mBinding.tabLayout.selectedTabPosition].type
        } else null
        
        // 清空现有 Tab 列表
        tabs.clear()

        // Records the last type-specific tab added and is passed to hasMatchingMethods. In the
        // newFlow branch, the special type overwrites the group type when both are added.
        var specialType: Int? = null
        
        // The version check compares each dot-separated part numerically.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.4.4") >= 0 && AppPrefs.isShopMenuFlg()) {
            // 支持门店菜单时只判断做法分组
            if (ConfigStore.newFlow()) {
                if (viewModel!!.hasMethodGroupMatch(searchText)) {
                    tabs.add(TabPage("做法分组", MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_SHOP, true, searchText), 0, ItemPageActivity.TYPE_METHOD_SHOP))
                    specialType = ItemPageActivity.TYPE_METHOD_SHOP
                }
            }
        } else {
            // 1. 做法分组
            // 2. 专用做法
            if (ConfigStore.newFlow()) {
                if (viewModel!!.hasMethodGroupMatch(searchText)) {
                    tabs.add(TabPage("做法分组", MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_GROUP, true, searchText), 0, ItemPageActivity.TYPE_METHOD_GROUP))
                    specialType = ItemPageActivity.TYPE_METHOD_GROUP
                }
                // The special tab is considered only when rebuildResult() returns false.
                if (!viewModel!!.rebuildResult()) {
                    if (viewModel!!.hasItemMethod(searchText)) {
                        tabs.add(TabPage("专用做法", MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_SPECIAL, true, searchText), 0, ItemPageActivity.TYPE_METHOD_SPECIAL))
                        specialType = ItemPageActivity.TYPE_METHOD_SPECIAL
                    }
                }
            } else {
                if (viewModel!!.hasItemMethod(searchText)) {
                    tabs.add(TabPage("专用做法", MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_SPECIAL, true, searchText), 0, ItemPageActivity.TYPE_METHOD_SPECIAL))
                    specialType = ItemPageActivity.TYPE_METHOD_SPECIAL
                }
            }
        }

        // 3. 通用做法
        if (viewModel!!.hasMatchingMethods(searchText, specialType)) {
            tabs.add(TabPage("通用做法", MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_COMMON, true, searchText), 0, ItemPageActivity.TYPE_METHOD_COMMON))
        }

        // 4. 临时做法 - 总是添加
        tabs.add(TabPage("临时做法", MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_TEMP, true, searchText), 0, ItemPageActivity.TYPE_METHOD_TEMP))

        // 更新 Fragment 适配器
        setupTabs(tabs, currentType)
    }

    // TabLayout 选择监听器
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * 设置 TabViewpager 并切换到指定 Fragment
     */
    private fun setupTabs(list: List<TabPage>, currentType: Int?) {
        val tabLayout = mBinding.tabLayout
        // 移除旧的监听器
        tabLayout.removeOnTabSelectedListener(tabSelectedListener!!)

        val viewpager = mBinding.viewpager
        // At most four tabs can be built (group, special, common, temp), so a limit of 5 keeps
        // every page alive.
        viewpager.offscreenPageLimit = 5
        tabLayout.removeAllTabs()
        list.forEach { tabPage -> tabLayout.addTab(tabLayout.newTab().setText(tabPage.title)) }
        // Each rebuild uses a new adapter holding newly created fragments for the current search
        // text.
        adapter = DetailFragmentAdapter(childFragmentManager, list)
        viewpager.adapter = adapter
        // Example: the user was on the common tab and the group tab no longer matches, so common
        // is now at index 0 and is reselected.
        val index = list.indexOfFirst { it.type == currentType }
        if (index != -1 && index < list.size) {
            tabLayout.getTabAt(index)?.select()
            viewpager.currentItem = index
        } else {
            // Used when the previous type no longer has a tab, or when no tab was selected.
            viewpager.currentItem = 0
        }
        // 重新添加监听器
        tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentSearchMethodBinding =
        FragmentSearchMethodBinding.inflate(inflater)

    /**
     * Supplies no view model; the fragment uses the activity's ItemPageViewModel instead.
     */
    protected fun createEmptyViewModel(): EmptyViewModel? = null

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard that initView opened whenever the fragment leaves the
        // foreground.
        hideKeyboard(mBinding.etSearch as View)
    }
}
