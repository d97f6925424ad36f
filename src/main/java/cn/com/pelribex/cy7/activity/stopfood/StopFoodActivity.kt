/*
 * Shows a two-tab screen of items that can be stopped and items already stopped, switching by
 * showing and hiding two StopFoodFragment instances in one container. An activity-scoped
 * StopFoodViewModel drives it. The intent's id and table name seed the screen, the item counts
 * from viewData become tab titles, and tabTitles builds the tab adapter. filterType switches tabs
 * from outside the header. Both the click path and the filter path dereference the adapter, so it
 * must exist before any tab switch. A search fragment is layered on top in a separate container
 * and is removed through the back stack.
 */
package cn.com.pelribex.cy7.activity.stopfood

import android.databinding.ViewDataBinding

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.call.CallUpStringAdapter
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.databinding.SearchHeadBinding
import cn.com.pelribex.cy7.utils.SplitLayoutManager

class StopFoodActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>() {

    /**
     * Fragment for tab 0, with tag "unStopFood". It is found or created in setupViews and set only
     * there, so the tab code dereferences it with !!.
     */
    var unStopFoodFragment: StopFoodFragment? = null
        private set

    /**
     * Fragment for tab 1, with tag "stopFood". It stays null until that tab is first opened,
     * unless the FragmentManager restored it under its tag.
     */
    var stopFoodFragment: StopFoodFragment? = null

    /**
     * Set on each search click. The filterType observer checks it to decide whether to pop the
     * search fragment first.
     */
    var searchFragment: StopFoodSearchFragment? = null

    /**
     * Created on the first tabTitles emission and reused after that. Its selectedPosition records
     * which tab is showing.
     */
    var tabAdapter: CallUpStringAdapter? = null

    companion object {
        /**
         * Both helpers cast, so they throw ClassCastException if the layout's binding or the
         * created view model has another type.
         */
        fun getBinding(activity: StopFoodActivity) = activity.binding as SearchHeadBinding
        fun getStopFoodViewModel(activity: StopFoodActivity) =
            activity.viewModel as StopFoodViewModel
    }

    /**
     * ViewModelProviders returns the instance scoped to this activity, so the same
     * StopFoodViewModel survives configuration changes.
     */
    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_stop_food
    }

    protected fun obtainViewModel() = ViewModelProviders.of(this).get(StopFoodViewModel::class.java)


    @SuppressLint("StringFormatInvalid")
    private fun setupViews() {

        val stopFoodViewModel = getStopFoodViewModel(this)

        // A missing BSID extra yields 0.
        stopFoodViewModel.setStopFoodId(intent?.getLongExtra("BSID", 0))

        val tableName = intent?.getStringExtra("TABLENAME")

        val binding = getBinding(this)

        // The title becomes the stop_food string followed by the table name in angle brackets.
        // With no name, the layout's own title stays.
        if (!tableName.isNullOrEmpty()) {
            binding.titleText.text = resources.getString(R.string.stop_food) +  "<$tableName>"
        }

        binding.backIcon.setOnClickListener { finish() }

        binding.searchLayout.setOnClickListener {
            // Each click adds a new search fragment over fl_content. The back stack entry lets a
            // back press remove it.
            searchFragment = StopFoodSearchFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, searchFragment!!)
                .addToBackStack(null)
                .commit()
        }

        binding.executePendingBindings()


        stopFoodViewModel.run {
            tabTitles.observe(
                this@StopFoodActivity,
                Observer<List<String>> {

                    // The adapter is kept across emissions, so the selected tab survives title
                    // refreshes, which follow every data reload.
                    if (tabAdapter == null) {
                        tabAdapter = CallUpStringAdapter(this@StopFoodActivity, it)
                    } else {
                        tabAdapter!!.setData(it)
                    }

                    val layoutManager = SplitLayoutManager(0, 2)

                    getBinding(this@StopFoodActivity).headList.run {
                        this.layoutManager = layoutManager
                    }

                    getBinding(this@StopFoodActivity).headList.run {
                        this.adapter = tabAdapter
                    }

                    tabAdapter!!.setOnItemClickListener(object : ItemClickListener<String> {
                        override fun onItemClick(holder: BaseViewHolder2, item: String, position: Int) {
                            tabAdapter!!.selectedPosition = position
                            if (position == 0) {
                                // Tab 0 hides tab 1 only if it has been created.
                                val transaction = supportFragmentManager.beginTransaction().show(unStopFoodFragment!!)
                                // the stop-food tab may not have been opened yet
                                stopFoodFragment?.let { transaction.hide(it) }
                                transaction.commit()

                            }

                            if (position == 1) {
                                // The stopped-items fragment is added lazily to the same container
                                // as tab 0. Its tag lets a recreated activity find it.
                                if (stopFoodFragment == null) {
                                    stopFoodFragment = StopFoodFragment.newInstance("stopFood")
                                    supportFragmentManager.beginTransaction().hide(unStopFoodFragment!!).add(R.id.fl_stop_food, stopFoodFragment!!, "stopFood").commit()

                                } else {
                                    supportFragmentManager.beginTransaction().hide(unStopFoodFragment!!).show(stopFoodFragment!!).commit()
                                }
                            }
                        }
                    })
                })
        }

        // After recreation the FragmentManager restores its fragments, so looking them up by tag
        // reuses them instead of adding duplicates on top.
        unStopFoodFragment = supportFragmentManager.findFragmentByTag("unStopFood") as? StopFoodFragment
        stopFoodFragment = supportFragmentManager.findFragmentByTag("stopFood") as? StopFoodFragment
        if (unStopFoodFragment == null) {
            unStopFoodFragment = StopFoodFragment.newInstance("unStopFood")

            supportFragmentManager.beginTransaction().add(R.id.fl_stop_food, unStopFoodFragment!!, "unStopFood").commit()
        }


        //请求停食数据
        stopFoodViewModel.run {
            loadTabTitles()

            stopFoodResult.observe(this@StopFoodActivity, Observer {
                // Each stopFoodResult emission requests the view data again, which refreshes the
                // tab counts.
                getStopFoodViewModel(this@StopFoodActivity).requestStopFoodView()
            })

            viewData.observe(this@StopFoodActivity, Observer { response ->
                getStopFoodViewModel(this@StopFoodActivity).tabTitles.value = mutableListOf("可停品项(${response?.unStopFoodList?.size ?: 0})", "已停品项(${response?.stopFoodList?.size ?: 0})")
            })

            filterType.observe(this@StopFoodActivity, Observer {
                // Null or empty values are ignored. An open search is closed first through
                // onBackPressed.
                if (!it.isNullOrEmpty()) {

                    if (searchFragment != null) {
                        onBackPressed()
                    }

                    // "unStopFood" moves to tab 1 and "stopFood" moves to tab 0. Neither does
                    // anything if its tab is already selected.
                    when (it) {
                        "unStopFood" -> {
                            if (tabAdapter!!.selectedPosition != 1) {
                                tabAdapter!!.selectedPosition = 1
                                if (stopFoodFragment == null) {
                                    stopFoodFragment = StopFoodFragment.newInstance("stopFood")
                                    supportFragmentManager.beginTransaction().hide(unStopFoodFragment!!).add(R.id.fl_stop_food, stopFoodFragment!!, "stopFood").commit()

                                } else {
                                    supportFragmentManager.beginTransaction().hide(unStopFoodFragment!!).show(stopFoodFragment!!).commit()
                                }
                            }
                        }
                        "stopFood" -> {
                            if (tabAdapter!!.selectedPosition != 0) {
                                tabAdapter!!.selectedPosition = 0
                                // This relies on stopFoodFragment existing, which holds once tab 1
                                // has been opened or restored.
                                supportFragmentManager.beginTransaction().show(unStopFoodFragment!!).hide(stopFoodFragment!!).commit()

                            }
                        }
                    }
                }
            })

            // This is the initial data request. The filter branch dereferences tabAdapter, so
            // tabTitles must emit before filterType does.
            requestStopFoodView()
        }
    }
}
