/*
 * Shows one tab of an item page, listing methods (做法) for the type read from the fragment
 * arguments, and lets the user pick methods and set their quantities. initViews connects the views
 * to LiveData on the fragment's MethodViewModel (mModel) and on the shared page view model. Groups
 * or classes fill a title list, the chosen title fills the method list through
 * updateMethodAdapter, and taps go back into mModel.selectMethod. Each selection change sets
 * validLiveData, whose observer writes per-type counts and their sum to the page view model. Many
 * branches split on mModel.isLegacyVersion, and saveData copies mModel.validateGroups() into the
 * page's result parameter.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.item.method.AddTempMethodActivity
import cn.com.pelribex.cy7.activity.addorder.item.method.MethodClassAdapter
import cn.com.pelribex.cy7.activity.addorder.request.MethodTitleAdapter
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity
import cn.com.pelribex.cy7.activity.addorder.request.group.GroupMethodAdapter
import cn.com.pelribex.cy7.activity.addorder.request.group.GroupTitleAdapter
import cn.com.pelribex.cy7.base.adapter.DividerDecoration
import cn.com.pelribex.cy7.bean.MethodClassBean
import cn.com.pelribex.cy7.bean.SearchSelectMethodBean
import cn.com.pelribex.cy7.databinding.FragmentItemPageMethodBinding
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.isFloat

import cn.com.pelribex.cy7.views.InputDialog

/**
 * One instance serves exactly one type, fixed by the arguments bundle, so every when on
 * fragmentType below takes the same branch for the life of the fragment.
 */
class MethodFragment : AbsDetailFragment<FragmentItemPageMethodBinding, MethodViewModel>() {

    companion object {

        /** 类型，取值见[ItemPageActivity.Companion] */
        val typeKey = "type"

        /** 是否搜索模式 */
        val isSearchKey = "isSearch"

        /** 搜索内容 */
        val searchContentKey = "searchContent"

        /**
         * The three values are read back from arguments later: fragmentType reads the type with
         * getInt, and setupTypeViews reads the search flag and the search content into mModel.
         */
        fun newInstance(
            type: Int,
            isSearch: Boolean = false,
            searchContent: String = ""
        ): MethodFragment {
            val fragment = MethodFragment()
            val bundle = Bundle().apply {
                putInt(typeKey, type)
                putBoolean(isSearchKey, isSearch)
                putString(searchContentKey, searchContent)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created lazily by the first updateMethodAdapter call and reused afterwards; later lists only
     * replace its data and select mode.
     */
    private var methodAdapter: GroupMethodAdapter? = null
    /**
     * Created on the first non-empty class list; later lists go through setNewData so the click
     * listener is attached once.
     */
    private var classAdapter: MethodClassAdapter? = null
    /**
     * Replaced by a new adapter on every emission of methodGroupsLiveData; the page position and
     * class click handlers read the current one.
     */
    private var groupTitleAdapter: GroupTitleAdapter? = null
    /**
     * Set once in initViews before any observer that reads it; other classes can read it but only
     * this fragment assigns it.
     */
    var titleAdapter: MethodTitleAdapter? = null
        private set
    /**
     * onActivityResult only accepts a result that carries this request code together with
     * RESULT_OK.
     */
    private val activityRequestCode = 1

    /** 获取当前单品价格，用于计算百分比做法 */
    private val rate: Double
        get() = pageViewModel?.price ?: 0.0

    /** 获取当前所属类型 */
    private val fragmentType: Int? get() = arguments?.getInt(typeKey)

    /**
     * Inflates the binding without a parent, so the base class receives an unattached view tree.
     */
    override fun createBinding(inflater: LayoutInflater): FragmentItemPageMethodBinding =
        FragmentItemPageMethodBinding.inflate(inflater)

    override fun initViewModel(): MethodViewModel =
        createViewModel(MethodViewModel::class.java)

    override fun initViews() {
        // Draws the divider_d9d9d9 drawable between rows of the method list.
        mBinding.rvList.addItemDecoration(
            DividerDecoration(
                requireContext(), 1,
                resources.getDrawable(R.drawable.divider_d9d9d9)
            )
        )

        // Builds the class panel from whichever source this type uses. It returns early while that
        // data is still null or empty, so tapping before loading finishes does nothing.
        mBinding.rlMoreClass.setOnClickListener {
            when (fragmentType) {
                ItemPageActivity.TYPE_METHOD_GROUP,
                ItemPageActivity.TYPE_METHOD_SHOP -> {
                    val traverSource =
                        mModel.methodGroupsLiveData.value
                            ?: return@setOnClickListener
                    if (traverSource.isEmpty()) return@setOnClickListener
                    // Each bean carries fragmentType, and the class click handler below branches
                    // on it. Only group beans carry isNeed.
                    val traverClass = traverSource.map {
                        MethodClassBean(
                            it.groupName,
                            it.groupId,
                            fragmentType,
                            it.isNeed
                        )
                    }.toList()
                    if (mModel.isLegacyVersion.not()) {
                        // In non-legacy mode the list goes to the page view model instead of this
                        // fragment's panel, so the observer at 149 does not see it. This path
                        // requires pageViewModel to be non-null.
                        pageViewModel!!.methodClassList.value = traverClass
                    } else {
                        mModel.methodClassListLiveData.value = traverClass
                    }
                }
                // The SPECIAL and TEMP types have no class panel, so the click is ignored.
                ItemPageActivity.TYPE_METHOD_SPECIAL     -> {
                }
                ItemPageActivity.TYPE_METHOD_COMMON   -> {
                    val traverSource =
                        mModel.methodClazzLiveData.value
                            ?: return@setOnClickListener
                    if (traverSource.isEmpty()) return@setOnClickListener
                    val traverClass = traverSource.map {
                        MethodClassBean(it.name, it.id, fragmentType)
                    }.toList()
                    // Same routing as the `TYPE_METHOD_GROUP`/`TYPE_METHOD_SHOP` branch, written with the
                    // condition inverted.
                    if (mModel.isLegacyVersion) {
                        mModel.methodClassListLiveData.value = traverClass
                    } else {
                        pageViewModel!!.methodClassList.value = traverClass
                    }
                }
                ItemPageActivity.TYPE_METHOD_TEMP    -> {
                }
            }
        }

        // Tapping the panel area closes it. A false value makes the observer below set GONE in
        // legacy mode.
        mBinding.llClassLayout.setOnClickListener {
            mModel.confirmEnabledLiveData.value = false
        }

        // Only legacy mode drives the panel visibility here. Null counts as false because of the
        // == true check.
        mModel.confirmEnabledLiveData.observe(this) {
            if (mModel.isLegacyVersion) {
                if (it == true) {
                    mBinding.llClassLayout.visibility = View.VISIBLE
                } else {
                    mBinding.llClassLayout.visibility = View.GONE
                }
            }
        }

        // A non-empty list opens the panel. A null or empty list is ignored and leaves the
        // previous panel data in place.
        mModel.methodClassListLiveData.observe(this) {
            if (it.isNullOrEmpty().not()) {
                mModel.confirmEnabledLiveData.value = true
                if (classAdapter == null) {
                    classAdapter = MethodClassAdapter(it)
                    mBinding.rvClass.adapter = classAdapter
                    // The class position is used directly as an index into the title adapters.
                    // This works because the class list was mapped in order from the same source.
                    // Example: tapping the third class (position 2) selects group 2, makes its
                    // methods the source, scrolls rvTitle so that group sits at the top, and
                    // closes the panel.
                    classAdapter!!.setOnItemChildClickListener { adapter, _, position ->
                        when ((adapter.data[position] as MethodClassBean).type) {
                            ItemPageActivity.TYPE_METHOD_GROUP,
                            ItemPageActivity.TYPE_METHOD_SHOP -> {
                                val group = groupTitleAdapter!!.data[position]
                                groupTitleAdapter?.setSelectedPosition(position)
                                mModel.currentGroup = group
                                mModel.setSourceMethods(group.methodList)
                                scrollToTop(mBinding.rvTitle, position)
                                mModel.confirmEnabledLiveData.value = false
                            }
                            ItemPageActivity.TYPE_METHOD_COMMON   -> {
                                titleAdapter!!.setSelectedPosition(position)
                                methodAdapter?.setNewData(titleAdapter!!.data[position].methodList)
                                scrollToTop(mBinding.rvCommonTitle, position)
                                mModel.confirmEnabledLiveData.value = false
                            }
                            else                          -> {
                                mModel.confirmEnabledLiveData.value = false
                            }
                        }
                    }
                } else {
                    // After the first list, only the data is replaced, so the click listener set
                    // above stays attached.
                    classAdapter!!.setNewData(it)
                }
            }
        }

        // Each emission rebuilds the title list. A null or empty result clears the source methods.
        // Otherwise the first group's methods become the source, but mModel.currentGroup is only
        // set by a click or a page position, so selectModel keeps using whatever group was set
        // before.
        mModel.methodGroupsLiveData.observe(this) {
            val adapter = GroupTitleAdapter(requireContext(), it ?: emptyList())
            groupTitleAdapter = adapter
            mBinding.rvTitle.adapter = groupTitleAdapter
            if (it.isNullOrEmpty()) {
                mModel.setSourceMethods(null)
            }
            it?.firstOrNull()?.let { first ->
                mModel.setSourceMethods(first.methodList)
            }
            // A tap on a group title highlights it and switches both the current group and the
            // source methods.
            adapter.setOnItemClickListener { _, group, position ->
                adapter.setSelectedPosition(position)
                mModel.currentGroup = group
                mModel.setSourceMethods(group.methodList)
            }
        }

        // Every selection change is pushed into the method adapter. It also sets validLiveData,
        // which triggers the counting observer at 328.
        mModel.selectedMethodsLiveData.observe(this) {
            methodAdapter?.setSelectedMethods(it)
            mModel.validLiveData.value = true
            // Legacy mode forwards every selection change of a search page to the page view model,
            // tagged with this fragment's type; the tab pages it reaches do not forward it back.
            if (mModel.isLegacyVersion && mModel.searchMode) {
                pageViewModel!!.searchSelectMethodLive.value =
                    (SearchSelectMethodBean(fragmentType, it))
            }
        }

        // Filtered methods are always shown through updateMethodAdapter. The TEMP type first
        // switches between the empty-state prompt and the list.
        mModel.filteredMethodsLiveData.observe(this) {
            // 自定义做法
            if (fragmentType == ItemPageActivity.TYPE_METHOD_TEMP) {
                // With no temporary methods, the rvAddTemp prompt is shown and the text button is
                // hidden.
                if (it.isNullOrEmpty()) {
                    mBinding.rvAddTemp.visibility = View.VISIBLE
                    mBinding.tvAddTempMethod.visibility = View.GONE
                } else {
                    if (mModel.isLegacyVersion.not()) {
                        mBinding.rvAddTemp.visibility = View.GONE
                        // Non-legacy mode replaces the page's selectedMakeMethods with exactly the
                        // filtered list. It clears the old list first, so duplicates do not build
                        // up.
                        pageViewModel!!.apply {
                            selectedMakeMethods.clear()
                            selectedMakeMethods += it
                        }
                    }
                }
            }
            updateMethodAdapter(it)
        }

        // The title adapter is created before `commonMethods` is observed. That observer and the
        // `TYPE_METHOD_COMMON` page index observer both dereference it with `!!`.
        val adapter = MethodTitleAdapter(requireContext(), ArrayList())
        // A title tap shows that title's methods without changing mModel.currentGroup.
        adapter.setOnItemClickListener { _, item, position ->
            adapter.setSelectedPosition(position)
            methodAdapter?.setNewData(item.methodList)
        }
        titleAdapter = adapter

        mBinding.rvCommonTitle.adapter = titleAdapter

        // The first class's methods are shown at once. An empty list still clears the titles
        // through setData but leaves the method list unchanged.
        mModel.methodClazzLiveData.observe(this) {
            titleAdapter!!.setData(it)
            if (it.isNullOrEmpty().not()) {
                it[0].let { first ->
                    updateMethodAdapter(first.methodList)
                }
            }
        }

        // Runs before the loads below, so mModel.searchMode and searchKeyword are already set when
        // those loads and matchesSearch run.
        setupTypeViews()

        // The initial load happens only when the page has a parameter. Each type picks which title
        // list is visible and passes its preselected methods through selectMethods. The SPECIAL
        // and TEMP types leave rlMoreClass as it is in the layout.
        pageViewModel?.parameter?.let { parameter ->
            when (fragmentType) {
                ItemPageActivity.TYPE_METHOD_SHOP  -> {
                    mBinding.rvTitle.visibility = View.VISIBLE
                    mBinding.rvCommonTitle.visibility = View.GONE
                    mBinding.rlMoreClass.visibility = View.VISIBLE
                    mModel.loadMenuItemMethodGroups(
                        parameter.id,
                        pageViewModel?.getSelectedSizeId(),
                        selectMethods(parameter.selectedMethods),
                        parameter.isModify
                    )
                }
                ItemPageActivity.TYPE_METHOD_GROUP -> {
                    mBinding.rvTitle.visibility = View.VISIBLE
                    mBinding.rlMoreClass.visibility = View.VISIBLE
                    mBinding.rvCommonTitle.visibility = View.GONE
                    mModel.loadMethodGroups(
                        parameter.id,
                        pageViewModel?.getSelectedSizeId(),
                        selectMethods(parameter.selectedMethods)
                    )
                }
                ItemPageActivity.TYPE_METHOD_SPECIAL  -> {
                    mBinding.rvTitle.visibility = View.GONE
                    mBinding.rvCommonTitle.visibility = View.GONE
                    mModel.loadItemMethods(
                        parameter,
                        selectMethods(parameter.selectedMethods)
                    )
                }
                ItemPageActivity.TYPE_METHOD_COMMON -> {
                    mBinding.rvTitle.visibility = View.GONE
                    mBinding.rvCommonTitle.visibility = View.VISIBLE
                    mBinding.rlMoreClass.visibility = View.VISIBLE
                    // The shop card item is rebuilt from a copy of the current selection before
                    // the load. The last argument is true only when the config enables method
                    // groups and hasMatchingMethods returns true; null counts as false.
                    parameter.shopCardItem = pageViewModel?.buildShopCardItem(
                        mModel.copySelectedMethods()
                    )
                    mModel.loadClazzMethods(
                        parameter,
                        selectMethods(parameter.selectedMethods),
                        pageViewModel?.getSelectedSizeId(),
                        ConfigStore.methodGroupEnabled() && pageViewModel?.hasMatchingMethods() == true
                    )
                }
                ItemPageActivity.TYPE_METHOD_TEMP -> {
                    mBinding.rvTitle.visibility = View.GONE
                    mBinding.rvCommonTitle.visibility = View.GONE

                    // Legacy mode keeps only the selected entries whose id also appears in this
                    // type's list in methodsByGroup. Example: if the selected ids are 5 and 9 and
                    // the list holds id 9, only 9 is restored. If there is no list for this type,
                    // nothing is restored.
                    if (mModel.isLegacyVersion) {
                        // 需要特殊恢复已选
                        val selectedList = ArrayList<MakeMethod>()
                        pageViewModel!!.selectedMakeMethods.forEach { selected ->
                            val filterAll =
                                pageViewModel!!.methodsByGroup[fragmentType]?.filter { all ->
                                    selected.id == all.id
                                }
                            if (!filterAll.isNullOrEmpty()) {
                                selectedList.add(selected)
                            }
                        }
                        // 默认选中
                        mModel.selectedMethodsLiveData.value = selectedList
                        // The visible list is every selected make method that passes
                        // mModel.matchesSearch, not just the restored ones.
                        mModel.filteredMethodsLiveData.value =
                            pageViewModel!!.selectedMakeMethods.filter {
                                mModel.matchesSearch(
                                    it
                                )
                            }
                    } else {
                        // Non-legacy mode lets the view model rebuild the temporary methods from
                        // the parameter's selection.
                        mModel.updateTempMethods(parameter.selectedMethods)
                    }
                }
            }
        }

        // Stores the selection size in the page field that belongs to this type, then writes the
        // sum of all four fields as text. Example: 2 special, 1 group, 0 common and 3 temp give
        // "6". All four fields must be non-null for the sum.
        mModel.validLiveData.observe(this) {
            val selectList = mModel.selectedMethodsLiveData.value
            selectList?.let {
                when (fragmentType) {
                    ItemPageActivity.TYPE_METHOD_SPECIAL  -> {
                        pageViewModel?.searchScope = it.size
                    }
                    ItemPageActivity.TYPE_METHOD_GROUP,
                    ItemPageActivity.TYPE_METHOD_SHOP  -> {
                        pageViewModel?.sortMode = it.size
                    }
                    ItemPageActivity.TYPE_METHOD_COMMON -> {
                        pageViewModel?.dialogType = it.size
                    }
                    ItemPageActivity.TYPE_METHOD_TEMP -> {
                        pageViewModel?.selectType = it.size
                    }
                }
                pageViewModel?.auxUnitText?.set((pageViewModel?.searchScope!! + pageViewModel?.sortMode!! + pageViewModel?.dialogType!! + pageViewModel?.selectType!!).toString())
            }
            // finishEvent fires and the list redraws even when the selection is null and the
            // counting is skipped.
            pageViewModel?.finishEvent?.value = true
            methodAdapter?.notifyDataSetChanged()
        }

        // Only the non-legacy TEMP tab listens for new names. The add-temp callback at 447 posts
        // each new name to messageLive.
        if (mModel.isLegacyVersion.not()) {
            if (this.fragmentType == ItemPageActivity.TYPE_METHOD_TEMP) {
                pageViewModel!!.messageLive.observe(this) { value ->
                    if (mModel.isModifyKeyword()) {
                        // When mModel.isModifyKeyword() is true, the name is added with the page's
                        // searchText, which holds the price string from the add screen. Otherwise
                        // the temp list is rebuilt with the name and the current rate.
                        mModel.addTempMethod(
                            value,
                            pageViewModel?.searchText
                        )
                    } else {
                        mModel.updateTempMethods(
                            null,
                            value,
                            rate
                        )
                    }
                }
            }
        }
    }

    /**
     * Legacy mode ignores the argument and uses the page's stored list for this type, looked up by
     * fragmentType. Non-legacy mode returns the argument as it is.
     */
    private fun selectMethods(selectedMethods: ArrayList<MakeMethod>?): List<MakeMethod>? {
        return if (mModel.isLegacyVersion) {
            pageViewModel!!.methodsByGroup[fragmentType]
        } else {
            selectedMethods
        }
    }

    /** 分类型初始化搜索、自定义做法按钮等 */
    private fun setupTypeViews() {
        // 初始化搜索模式
        mModel.searchMode = arguments?.getBoolean(isSearchKey) ?: false
        // Missing arguments give non-search mode and an empty keyword.
        mModel.searchKeyword = arguments?.getString(searchContentKey) ?: ""

        when (fragmentType) {
            ItemPageActivity.TYPE_METHOD_GROUP, ItemPageActivity.TYPE_METHOD_SHOP -> {
                // The page can select a group by position. The position must be non-null and
                // within the current group title list. Selecting works the same way as a class
                // click, except the panel is left as it is.
                pageViewModel!!.methodCountLive.observe(this) { position ->
                    val group = groupTitleAdapter!!.data[position!!]
                    groupTitleAdapter?.setSelectedPosition(position)
                    mModel.currentGroup = group
                    mModel.setSourceMethods(group.methodList)
                    scrollToTop(mBinding.rvTitle, position)
                }
            }
            ItemPageActivity.TYPE_METHOD_SPECIAL -> {

            }
            ItemPageActivity.TYPE_METHOD_COMMON -> {
                // The same rule applies to common classes, using titleAdapter's data and
                // rvCommonTitle.
                pageViewModel!!.pageIndexLive.observe(this) { position ->
                    titleAdapter!!.setSelectedPosition(position!!)
                    methodAdapter?.setNewData(titleAdapter!!.data[position].methodList)
                    scrollToTop(mBinding.rvCommonTitle, position)
                }
            }
            ItemPageActivity.TYPE_METHOD_TEMP -> {
                // The button and the text link both open the same add screen.
                mBinding.btnAddTemp.setOnClickListener {
                    launchAddTempMethod()
                }

                if (mModel.isLegacyVersion) {
                    mBinding.tvAddTempMethod.visibility = View.VISIBLE
                }
                mBinding.tvAddTempMethod.setOnClickListener {
                    launchAddTempMethod()
                }

                // toastEvent 为 true 时打开添加临时做法界面
                pageViewModel!!.toastEvent.observe(this) {
                    if (it == true) {
                        launchAddTempMethod()
                        pageViewModel!!.toastEvent.value = false
                    }
                }

                if (mModel.isLegacyVersion.not()) {
                    // INVISIBLE keeps the link's space in the layout, while GONE would let the
                    // other views move into it.
                    mBinding.tvAddTempMethod.visibility = View.INVISIBLE
                }

                return
            }
        }
    }

    /**
     * 启动添加临时做法界面
     */
    private fun launchAddTempMethod() {
        // The callback reads back the new method's name and price text. It marks every listed
        // method with an equal name as selected with quantity 1, then hides the empty-state
        // prompt.
        val callback =
            SmartJump.ResultCallback { data ->
                // 自定义做法回调，选中新加的临时做法
                val _name = data.getStringExtra(AddTempMethodActivity.getNameKey())
                val _finalRequestMakeMethod =
                    data.getStringExtra(AddTempMethodActivity.getPriceKey())
                // Only when the page has a parameter are the price text and the name handed over.
                // The name goes to messageLive, which the TEMP observer at 354 handles.
                if (pageViewModel?.parameter != null) {
                    pageViewModel!!.searchText = _finalRequestMakeMethod
                    pageViewModel!!.messageLive.value = _name
                }
                methodAdapter?.data?.forEach { makeMethod ->
                    if (makeMethod.name.equals(_name)) {
                        makeMethod.isSelected = true
                        makeMethod.qty = 1.0
                        mModel.selectMethod(
                            makeMethod,
                            rate,
                            mModel.currentGroup,
                            selectModel,
                            pageViewModel?.collectAllMethods(),
                            fragmentType == ItemPageActivity.TYPE_METHOD_TEMP
                        )
                    }
                }
                mBinding.rvAddTemp.visibility = View.GONE
                if (mModel.isLegacyVersion) {
                    // Legacy mode also resets dismissEvent to false after adding.
                    pageViewModel!!.dismissEvent.value = false
                }
            }
        // The current search keyword is sent under the name key, so the add screen receives the
        // text the user searched for.
        val pairs = arrayOf(AddTempMethodActivity.getNameKey() to mModel.searchKeyword)
        val intent = Intent(context, AddTempMethodActivity::class.java)
        IntentExtras.putExtras(pairs, intent)
        // The result comes back through the callback above rather than through onActivityResult.
        SmartJump.from(this).start(intent, callback)
    }

    /** 更新MethodAdapter */
    private fun updateMethodAdapter(list: List<MakeMethod>?) {
        // Listeners are attached only when the adapter is first created. The second constructor
        // argument is true only for the GROUP and SHOP types.
        if (methodAdapter == null) {
            val adapter = GroupMethodAdapter(
                list ?: emptyList(),
                fragmentType == ItemPageActivity.TYPE_METHOD_GROUP
                        || fragmentType == ItemPageActivity.TYPE_METHOD_SHOP
            )
            // A tap on tv_num opens a decimal input for the quantity. The add and subtract buttons
            // change the quantity by one. Each path ends in mModel.selectMethod, which passes the
            // current group and every method on the page.
            adapter.setOnItemChildClickListener { _, view, position ->
                val item = adapter.getItem(position)
                if (item == null) return@setOnItemChildClickListener
                if (view.id == R.id.tv_num) {
                    val dialog = InputDialog()
                    dialog.setTitle("请输入做法数量")
                    dialog.setDefaultValue(item.qty.toString())
                    // 设置输入类型为可带小数的数字
                    dialog.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    dialog.setCallback(object : InputDialog.InputCallback {
                        override fun onConfirm(text: String) {
                            // Text that is not a number is dropped. checkGroupLimit gets the
                            // change, not the new total. Example: quantity 2 and input "5" pass
                            // 3.0. A null or empty result means the change is allowed; otherwise
                            // the quantity stays and selectMethod is not called.
                            if (text.isFloat()) {
                                if (mModel.checkGroupLimit(
                                        text.toDouble() - item.qty,
                                        item.limitedQty,
                                        item.groupId
                                    ).isNullOrEmpty()
                                ) {
                                    item.qty = text.toDouble()
                                    mModel.selectMethod(
                                        item,
                                        rate,
                                        mModel.currentGroup,
                                        limitMethods = pageViewModel?.collectAllMethods(),
                                        isItemGroup = fragmentType == ItemPageActivity.TYPE_METHOD_TEMP
                                    )
                                }
                            }
                        }
                    })
                    dialog.show(childFragmentManager, "InputDialog")
                } else {
                    when (view.id) {
                        R.id.btn_add -> {
                            // Adding checks one more unit against the group limit; if the limit
                            // blocks it, the quantity stays the same.
                            item.qty = if (mModel.checkGroupLimit(
                                    1.0, item.limitedQty, item.groupId
                                ).isNullOrEmpty()
                            ) {
                                item.qty + 1
                            } else {
                                item.qty
                            }
                        }
                        R.id.btn_sub -> {
                            item.qty = item.qty - 1
                        }
                        else -> {
                            item.qty = item.qty
                        }
                    }
                    // Runs for every child click other than tv_num, including ones that left the
                    // quantity unchanged.
                    mModel.selectMethod(
                        item,
                        rate,
                        mModel.currentGroup,
                        limitMethods = pageViewModel?.collectAllMethods(),
                        isItemGroup = fragmentType == ItemPageActivity.TYPE_METHOD_TEMP
                    )
                }
            }
            // A plain tap toggles the method. Quantity 0.0 becomes selected with 1.0; any other
            // quantity, such as 2.5, becomes unselected with 0.0.
            adapter.setOnItemClickListener { _, view, position ->
                val item = adapter.getItem(position)
                if (item == null) return@setOnItemClickListener
                if (item.qty == 0.0) {
                    item.isSelected = true
                    item.qty = 1.0
                } else {
                    view.isSelected = false
                    item.isSelected = false
                    item.qty = 0.0
                }
                mModel.selectMethod(
                    item,
                    rate,
                    mModel.currentGroup,
                    selectModel,
                    pageViewModel?.collectAllMethods(),
                    fragmentType == ItemPageActivity.TYPE_METHOD_TEMP
                )
            }
            // A new adapter starts with a copy of the current selection and the current select
            // mode.
            adapter.setSelectedMethods(mModel.copySelectedMethods())
            adapter.setSelectMode(selectModel)
            methodAdapter = adapter
            mBinding.rvList.adapter = methodAdapter
        } else {
            // On reuse, the select mode is refreshed first because the current group may have
            // changed since the last list.
            methodAdapter!!.setSelectMode(selectModel)
            methodAdapter!!.setNewData(list)
        }
    }

    /**
     * Temporary methods return 0 (manual add and subtract). Other types return the current group's
     * selectModel, or 1 when no group is set.
     */
    private val selectModel: Int
        get() {
            // 自定义做法为手动加减
            if (fragmentType == ItemPageActivity.TYPE_METHOD_TEMP) return 0
            // 口味切换单选多选
            return mModel.currentGroup?.selectModel ?: 1
        }

    /**
     * Reloads the method source when the item size changes. SPECIAL and TEMP are not reloaded.
     */
    override fun onItemIdChanged(sizeId: Long) {
        LoggerUtils.logError("onSizeChanged sizeId=$sizeId")

        when (fragmentType) {
            // GROUP uses the sizeId passed in. It passes the parameter's selectedMethods directly,
            // while the initial load passes them through selectMethods.
            ItemPageActivity.TYPE_METHOD_GROUP -> {
                pageViewModel?.parameter?.let {
                    mModel.loadMethodGroups(
                        it.id,
                        sizeId,
                        it.selectedMethods
                    )
                }
            }
            ItemPageActivity.TYPE_METHOD_SHOP -> {
                pageViewModel?.parameter?.let {
                    // SHOP takes the size from pageViewModel.getSelectedSizeId() instead of the
                    // sizeId argument.
                    mModel.loadMenuItemMethodGroups(
                        it.id,
                        pageViewModel?.getSelectedSizeId(),
                        it.selectedMethods,
                        it.isModify
                    )
                }
            }
            ItemPageActivity.TYPE_METHOD_COMMON -> {
                pageViewModel?.parameter?.let {
                    // COMMON repeats its initial load but does not rebuild parameter.shopCardItem.
                    mModel.loadClazzMethods(
                        it,
                        selectMethods(it.selectedMethods),
                        pageViewModel?.getSelectedSizeId(),
                        ConfigStore.methodGroupEnabled() && pageViewModel?.hasMatchingMethods() == true
                    )
                }
            }
        }

    }

    /**
     * Nothing is saved when the page view model or its resultParam is null.
     */
    override suspend fun saveData() {
        // 更新返回参数， 设置选中的集合
        pageViewModel?.resultParam
            ?.makeMethods = mModel.validateGroups()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK) {
            // A null list is ignored. postValue delivers the list to the selection observer at 200
            // on the main thread.
            data?.getParcelableArrayListExtra<MakeMethod>(RequestActivity.selectRequestKey).apply {
                if (this == null) return@apply
                mModel.selectedMethodsLiveData.postValue(this)
            }
        }
    }

    /** 将指定位置滚动到列表顶部 */
    private fun scrollToTop(recyclerView: RecyclerView, position: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
