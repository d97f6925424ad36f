/*
 * Shows one screen of call-up classes, with a row of header tabs above a container in which each
 * tab's fragment is shown. Intent extras seed the view model, then the classTypes observer either
 * replaces the header with a no-permission message or builds one CallUpClassFragment per class,
 * plus the tab adapter. The fragments, the adapter and currentPosition are shared state: a tab at
 * index pos always maps to fragmentList[pos]. Fragments are added to fl_call_up lazily and then
 * only shown or hidden. Any emission of successLiveData closes the activity.
 */
package cn.com.pelribex.cy7.activity.callnew.callupclass

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.call.CallUpStringAdapter
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.databinding.HeadListBinding
import cn.com.pelribex.cy7.http.bean.response.CallupClassResponse
import cn.com.pelribex.cy7.utils.SplitLayoutManager

class CallUpClassActivity : BaseBindingActivity<HeadListBinding, CallUpClassViewModel>() {

    override fun createViewModel(): CallUpClassViewModel {
        return getViewModelInstance()
    }

    private var adapter: CallUpStringAdapter? =
            null
    fun setAdapter(adapter: CallUpStringAdapter?) {
        this.adapter = adapter
    }

    fun getAdapter(): CallUpStringAdapter? {
        return adapter
    }

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_call_up_class
    val fragmentList: MutableList<CallUpClassFragment> = mutableListOf()

    /**
     * Index of the fragment now shown in fl_call_up; -1 means none has been added yet, which
     * triggers the first-show branch in the observer.
     */
    private var currentPosition:Int = -1

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    protected fun getViewModelInstance(): CallUpClassViewModel {
        return ViewModelProviders.of(this).get(CallUpClassViewModel::class.java)
    }



    private fun initData() {
        val tableName = intent?.getStringExtra("TABLENAME") //table name
        if(intent != null) {
            // Missing BSID or POINTID extras reach the view model as 0.
            viewModel.setBsId(intent.getLongExtra("BSID", 0))
            viewModel.setPointId(intent.getLongExtra("POINTID", 0))
            viewModel.response = (intent.getSerializableExtra("DETAIL") as CallupClassResponse)
        }
        mBinding.apply {
            // The title is changed only for a non-empty table name, e.g. "<label><T5>" for table
            // T5; otherwise the layout's own text stays.
            if (!tableName.isNullOrEmpty()) {
                tvTitle.text = resources.getString(R.string.call_up_food)+"<"+tableName+">"
            }
            ivBack.setOnClickListener { finish() }
        }.executePendingBindings()

        viewModel!!.classTypes.observe(this, Observer {
            if(it.isNullOrEmpty()){
                mBinding!!.rvHead.visibility = View.GONE
                // An empty or null list hides the tab row and adds a centered message to topLayout
                // in its place.
                val constraintLayout =
                        (RelativeLayout(this))
                constraintLayout.gravity = Gravity.CENTER
                constraintLayout.addView(TextView(this).apply {
                    text = getString(R.string.no_permission_function)
                })
                mBinding!!.topLayout.addView(constraintLayout)
            }else {
                // Fragments are built only from the first non-empty list, in list order, so later
                // emissions reuse them and must keep the same order for tab indexes to match.
                if (fragmentList.isNullOrEmpty()) {
                    it.forEach {
                        val fragment = CallUpClassFragment.newInstance(it)
                        fragmentList.add(fragment)
                    }
                }
                if (getAdapter() == null) {
                    adapter = CallUpStringAdapter(this, mutableListOf())
                    // The layout manager is created once and gets the size of the list that
                    // created it.
                    val splitLayoutManager = SplitLayoutManager(
                            0,
                            it.size
                    )
                    mBinding!!.rvHead.layoutManager =
                            splitLayoutManager
                    mBinding!!.rvHead.adapter =
                            getAdapter()
                    getAdapter()!!.onItemClickListener = object :
                            ItemClickListener<String> {
                        override fun onItemClick(holder: BaseViewHolder2, data: String, pos: Int) {
                            // Tapping the already selected tab does nothing. Example: shown 0, tap
                            // 2, fragment 2 not yet added, so 0 is hidden and 2 is added; tapping
                            // 0 later shows 0 and hides 2, keeping both instances.
                            if (getCurrentPosition() != pos) {
                                getAdapter()!!.selectedPosition = pos
                                if (fragmentList[pos].isAdded) {
                                    supportFragmentManager.beginTransaction().show(
                                            fragmentList[pos]
                                    ).hide(fragmentList[getCurrentPosition()]).commit()
                                } else {
                                    supportFragmentManager.beginTransaction()
                                            .hide(fragmentList[getCurrentPosition()])
                                            .add(R.id.fl_call_up, fragmentList[pos]).commit()
                                }
                                setCurrentPosition(pos)
                            }
                        }
                    }
                }
                // Tab labels are reset on every non-empty emission, in the same order as
                // fragmentList.
                getAdapter()!!.setData(it?.map { classBean ->
                    classBean.label
                })

                // The first non-empty list adds fragment 0 and selects it, in place of any
                // fragment restored into fl_call_up after a recreation; later emissions keep
                // the shown fragment and the selection.
                if (getCurrentPosition() == -1) {
                    val transaction = supportFragmentManager.beginTransaction()
                    supportFragmentManager.fragments.filter { f -> f.id == R.id.fl_call_up }.forEach { f -> transaction.remove(f) }
                    transaction.add(
                            R.id.fl_call_up,
                            fragmentList[0]
                    ).commit()
                    setCurrentPosition(0)
                }
            }
        })
        // The load is requested only after the observer is registered, so its result goes through
        // the branches above.
        viewModel!!.refreshClassTypes()
        viewModel.successLiveData.observe(this, Observer {
            finish()
        })
    }


}
