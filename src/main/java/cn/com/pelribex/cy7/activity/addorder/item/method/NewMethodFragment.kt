/*
 * Builds the method-selection tabs for an item page, backs each tab with a MethodFragment in a
 * view pager, and keeps a filtered tab strip in step with that pager. initTabs picks which tabs
 * exist from the server version, flags in AppPrefs and ConfigStore, and the page view model, then
 * wires up the strip adapter and the pager. The strip and the pager share tabPages: the pager
 * holds every entry, while the strip shows only the visible ones. initViews observes the page view
 * model's LiveData to copy selections into tabPages, show or hide the class overlay, and push
 * search results into each tab's view model. saveData collects every tab's validated groups, and
 * onItemIdChanged recomputes which tabs are visible.
 */
package cn.com.pelribex.cy7.activity.addorder.item.method

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.item.AbsDetailFragment
import cn.com.pelribex.cy7.activity.addorder.item.DetailFragmentAdapter
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity
import cn.com.pelribex.cy7.activity.addorder.item.MethodFragment
import cn.com.pelribex.cy7.activity.addorder.item.MethodViewModel
import cn.com.pelribex.cy7.activity.addorder.item.TabPage
import cn.com.pelribex.cy7.bean.MethodClassBean
import cn.com.pelribex.cy7.bean.SearchSelectMethodBean
import cn.com.pelribex.cy7.databinding.FragmentMethodBinding
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2

class NewMethodFragment:AbsDetailFragment<FragmentMethodBinding,NewMethodViewModel>() {

    /**
     * Holds only the visible TabPages, so its positions can differ from indices in tabPages, and
     * the code maps between the two by type.
     */
    var tabAdapter:MethodTabAdapter?=null
        private set
    private var pagerAdapter: DetailFragmentAdapter?=null
    private var classAdapter:MethodClassAdapter?=null
    /**
     * Set in onActivityCreated, and setUserVisibleHint does nothing until it is true.
     */
    private var activityCreated=false
    /**
     * Every tab built by initTabs, in build order and visible or not; the pager adapter receives
     * this same list, so pager indices equal indices here.
     */
    val tabPages:MutableList<TabPage> =ArrayList()
    companion object {
        // A null partItem is stored as false, and the flag only changes tab titles in initTabs.
        fun newInstance(partItem: Boolean? = false): NewMethodFragment {
            val bundle=Bundle()
            bundle.putBoolean("partItem",partItem?:false)
            val frag= NewMethodFragment()
            frag.arguments=bundle
            return frag
        }
    }

    /**
     * Replaces makeMethods with a fresh list each time, then appends validateGroups() of every tab
     * in tabPages order, hidden tabs included; if resultParam is null, nothing is stored.
     */
    override suspend fun saveData() {
        pageViewModel?.resultParam?.makeMethods=ArrayList()
        tabPages.forEach {
            val methodViewModel=it.fragment.mModel as MethodViewModel
            pageViewModel?.resultParam?.makeMethods?.addAll(methodViewModel.validateGroups())
        }
    }

    override fun initViews() {
        initTabs()
        // On finish, each tab whose fragment has a view model writes its selected methods into
        // methodsByGroup under its type, using an empty list when none are selected. Its qty is
        // then set from a per-type field of the page view model, and the strip redraws to show it.
        pageViewModel?.finishEvent?.observe(this, Observer{
            tabPages.forEach{
                if(it.fragment.hasViewModel()){
                    val fragMethodViewModel=it.fragment.mModel as MethodViewModel
                    pageViewModel?.methodsByGroup?.put(it.type!!,fragMethodViewModel.selectedMethodsLiveData.value?: ArrayList())
                    when(it.type){
                        ItemPageActivity.TYPE_METHOD_SPECIAL->{
                            it.qty=pageViewModel!!.sortMode
                        }
                        ItemPageActivity.TYPE_METHOD_GROUP, ItemPageActivity.TYPE_METHOD_SHOP->{
                            it.qty=pageViewModel!!.searchScope
                        }
                        ItemPageActivity.TYPE_METHOD_COMMON->{
                            it.qty=pageViewModel!!.dialogType
                        }
                        ItemPageActivity.TYPE_METHOD_TEMP->{
                            it.qty=pageViewModel!!.selectType
                        }
                    }

                }

            }
            tabAdapter?.notifyDataSetChanged()
        })
        // A true dismiss sets validLiveData on every tab and assigns finishEvent true inside the
        // same loop, once per tab.
        pageViewModel!!.dismissEvent.observe(this, Observer{
             if(it==true){
                 tabPages.forEach {
                     val viewModel=it.fragment.mModel as MethodViewModel
                     viewModel.validLiveData.value=true
                     pageViewModel?.finishEvent?.value=true
                 }
             }
        })
        // Routes a search result only to the tab whose type equals bean.type; a null or empty
        // methodList clears that tab's selection with a new empty list.
        pageViewModel!!.searchSelectMethodLive.observe(this, Observer<SearchSelectMethodBean>{ bean ->
            tabPages.forEach {
                if(it.type==bean?.type){
                    val viewModel=it.fragment.mModel as MethodViewModel
                    if(!bean?.methodList.isNullOrEmpty()){
                        viewModel.selectedMethodsLiveData.value=bean!!.methodList
                    }else{
                        viewModel.selectedMethodsLiveData.value=ArrayList()
                    }
                }
            }
        })
        // A non-empty class list opens the overlay through confirmEvent. The adapter is created
        // once, and later lists replace its data. Tapping a class writes its position to
        // methodCountLive for group or shop types, or to pageIndexLive for the common type; other
        // types write nothing. The overlay then closes.
        pageViewModel!!.methodClassList.observe(this, Observer{
            if(it!=null && it.isNotEmpty()){
                pageViewModel!!.confirmEvent.value=true
                if(classAdapter==null){
                    classAdapter=MethodClassAdapter(it)
                    mBinding.rvClass.adapter=classAdapter
                    classAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                         when((adapter.data[position] as MethodClassBean).type){
                             ItemPageActivity.TYPE_METHOD_GROUP->{
                                 pageViewModel!!.methodCountLive.value = position
                             }
                             ItemPageActivity.TYPE_METHOD_SHOP->{
                                 pageViewModel!!.methodCountLive.value = position
                             }
                             ItemPageActivity.TYPE_METHOD_COMMON->{
                                 pageViewModel!!.pageIndexLive.value = position
                             }
                         }
                        pageViewModel!!.confirmEvent.value=false
                    }
                }else{
                    classAdapter!!.setNewData(it)
                }
            }
        })
        // Tapping the overlay background closes it.
        mBinding.llClassLayout.setOnClickListener{
            pageViewModel!!.confirmEvent.value=false
        }
        mBinding.btnCancel.setOnClickListener{
            pageViewModel!!.cancelEvent.value=true
        }
        // Overlay visibility follows confirmEvent alone: true shows it, while false or null hides
        // it.
        pageViewModel!!.confirmEvent.observe(this, Observer{
            if(it==true){
                mBinding.llClassLayout.visibility=View.VISIBLE
            }else{
                mBinding.llClassLayout.visibility=View.GONE
            }
        })

    }
    /**
     * Tabs are added in a fixed order: group or shop first, then special, then common, with temp
     * always last.
     */
    private fun initTabs() {
        val partItem = arguments!!.getBoolean("partItem")
        // numeric part-by-part comparison of the server version
        if(StringUtils2.compareVersion(AppPrefs.getServerVersion(),"1.4.4") >= 0 && AppPrefs.isShopMenuFlg()){
            if(ConfigStore.methodGroupEnabled()){
                val title=if(partItem) "本类" else "分组"
                tabPages.add(
                    TabPage(
                        title,
                        MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_SHOP),
                        0,
                        type = ItemPageActivity.TYPE_METHOD_SHOP,
                        isVisiable = pageViewModel!!.hasMethodGroupMatch()
                    )
                )
            }
        }else{
            // Group and special tabs exclude each other: group is visible when hasMethodGroupMatch
            // is true, and special is visible otherwise.
            if (ConfigStore.methodGroupEnabled() ) {
                tabPages.add(
                    TabPage(
                        "分组",
                        MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_GROUP),
                        0,
                        type = ItemPageActivity.TYPE_METHOD_GROUP,
                        isVisiable = pageViewModel!!.hasMethodGroupMatch()
                    )
                )
                if(pageViewModel!!.hasItemMethod()){
                    val title=if(partItem) "本类" else "专用"
                    tabPages.add(
                        TabPage(
                            title,
                            MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_SPECIAL),
                            0,
                            type = ItemPageActivity.TYPE_METHOD_SPECIAL,
                            isVisiable = !pageViewModel!!.hasMethodGroupMatch()
                        )
                    )
                }
            } else {
                // Without grouping, the special tab keeps TabPage's default isVisiable.
                if (pageViewModel!!.hasItemMethod()) {
                    val title=if(partItem) "本类" else "专用"
                    tabPages.add(
                        TabPage(
                            title,
                            MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_SPECIAL),
                            0,
                            type = ItemPageActivity.TYPE_METHOD_SPECIAL
                        )
                    )
                }
            }
        }

        // The common tab is added only when matching methods exist, with the default visibility.
        if(pageViewModel!!.hasMatchingMethods()){
            tabPages.add(
                TabPage(
                    "通用",
                    MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_COMMON),
                    0,
                    type = ItemPageActivity.TYPE_METHOD_COMMON
                )
            )
        }
        // The temp tab is added unconditionally.
        tabPages.add(
            TabPage(
                "临时",
                MethodFragment.newInstance(ItemPageActivity.TYPE_METHOD_TEMP),
                0,
                type = ItemPageActivity.TYPE_METHOD_TEMP
            )
        )
        // The strip gets a filtered copy of tabPages, while the pager gets the full list.
        if(tabAdapter==null){
            tabAdapter=MethodTabAdapter(tabPages.filter {
                    it.isVisiable
                })
            tabAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.cl_parent->{
                        tabAdapter!!.selectedPosition=position
                        tabAdapter!!.notifyDataSetChanged()
                        // Maps a strip position to a pager index by matching type. For example, if
                        // tabPages is [group, special, temp] and group is hidden, the strip shows
                        // [special, temp], and tapping strip position 1 selects pager index 2.
                        mBinding.viewpager.currentItem = tabPages.indexOfFirst {
                            tabAdapter!!.data[position].type == it.type
                        }
                        val tabPage=tabAdapter!!.data[position]
                        onTabSelected(tabPage)
                    }
                }
                // Any tab tap also closes the class overlay.
                pageViewModel!!.confirmEvent.value=false
            }
            mBinding.rvTab.adapter=tabAdapter
            setupViewPager(tabPages)
        }
    }
    /**
     * Forwards the item change to every pager fragment, then, only when grouping is enabled,
     * re-derives group, shop and special visibility for the new item.
     */
    override fun onItemIdChanged(itemId: Long) {
        super.onItemIdChanged(itemId)
        pagerAdapter?.list?.forEach {
            it.fragment.onItemIdChanged(itemId)
        }
        if(ConfigStore.methodGroupEnabled()){
            var hasUpdate=false
            tabPages.forEach {
                if(it.type==ItemPageActivity.TYPE_METHOD_GROUP||it.type==ItemPageActivity.TYPE_METHOD_SHOP){
                    // Group or shop visibility follows hasMethodGroupMatch; a change also resets
                    // the strip selection to position 0.
                    if(it.isVisiable!=pageViewModel!!.hasMethodGroupMatch()){
                        it.isVisiable=pageViewModel!!.hasMethodGroupMatch()
                        tabAdapter!!.selectedPosition=0
                        hasUpdate=true
                    }
                }else if(it.type==ItemPageActivity.TYPE_METHOD_SPECIAL){
                    // Special is hidden whenever a group match exists; otherwise it follows
                    // hasItemMethod.
                    if(pageViewModel!!.hasMethodGroupMatch()){
                        if(it.isVisiable){
                            it.isVisiable=false
                            hasUpdate=true
                        }
                    }else if(it.isVisiable!=pageViewModel!!.hasItemMethod()){
                        it.isVisiable=pageViewModel!!.hasItemMethod()
                        hasUpdate=true
                    }
                }
            }
            // Only a real change rebuilds the strip and moves the pager to the first visible page,
            // which keeps strip position 0 and the pager pointing at the same tab.
            if(hasUpdate){
                mBinding.viewpager.currentItem=tabPages.indexOfFirst { it.isVisiable }
                tabAdapter!!.selectedPosition=0
                tabAdapter!!.setNewData(tabPages.filter {
                    it.isVisiable
                })
            }
        }

    }
    override fun createBinding(inflater: LayoutInflater): FragmentMethodBinding {
        return FragmentMethodBinding.inflate(inflater)
    }
    override fun initViewModel():NewMethodViewModel {
        return createViewModel(NewMethodViewModel::class.java)
    }
    private fun setupViewPager(tabPages:List<TabPage>) {

        // initTabs builds at most four tabs, so a limit of 3 keeps every tab fragment attached,
        // whichever page is shown.
        mBinding.viewpager.offscreenPageLimit = 3
        pagerAdapter = DetailFragmentAdapter(childFragmentManager,tabPages)
        mBinding.viewpager.adapter = pagerAdapter

        // Starts on the first visible tab rather than index 0, because hidden tabs still occupy
        // pager slots.
        mBinding.viewpager.currentItem = tabPages.indexOfFirst { it.isVisiable }
    }
    /**
     * When shown, this re-evaluates the error state for the selected strip tab; when hidden, it
     * clears the error state.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activityCreated) {
            if (isVisibleToUser) {
                tabAdapter?.apply {
                    val tabPage=data[selectedPosition]
                    onTabSelected(tabPage)
                }

            }else{
                pageViewModel!!.errorEvent.value=false
            }
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityCreated=true
    }
    /**
     * errorEvent becomes true only when the tab is temp and its filtered list has at least one
     * item; a null list counts as size 0.
     */
    fun onTabSelected(tabPage:TabPage){
        val methodViewModel=tabPage.fragment.mModel as MethodViewModel
        if(tabPage.type==ItemPageActivity.TYPE_METHOD_TEMP && (methodViewModel.filteredMethodsLiveData.value?.size ?: 0) >0){
            pageViewModel!!.errorEvent.value=true
        }else{
            pageViewModel!!.errorEvent.value=false
        }
    }
}
