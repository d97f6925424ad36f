/*
 * Shows two linked lists for picking an employee: duties on one side, and employees grouped under
 * duty header rows on the other, with a floating duty-name label over the employee list. Both
 * lists come from an activity-scoped SelectEmployeeViewModel and are observed into the two
 * adapters. The fragment's own binding view model is built from the employee code in its
 * arguments. Clicking a duty scrolls the employee list to that duty's header, and scrolling the
 * employee list updates the label and the highlighted duty. Employee clicks and confirm are handed
 * to the host through SelectEmployeeInterface.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.EmployeeItemBean
import cn.com.pelribex.cy7.databinding.FragmentSelectEmployeeBinding
import cn.com.pelribex.cy7.model.db.tables.DbDuty

/**
 * A simple [Fragment] subclass.
 */
class SelectEmployeeFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    companion object {

        /**
         * Puts the code in the arguments bundle that createFragmentSelectViewModel reads back; a
         * fragment created without arguments makes that read throw.
         */
        fun newInstance(employeeCode: String): SelectEmployeeFragment {
            val args = Bundle()
            args.putString(KEY_EMPLOYEE_CODE, employeeCode)
            val fragment = SelectEmployeeFragment()
            fragment.arguments = args
            return fragment
        }

        private var KEY_EMPLOYEE_CODE: String = "employeeCode"
    }

    /**
     * Assigned in bindContext and used by the click listeners, so the host activity must implement
     * SelectEmployeeInterface or bindContext throws ClassCastException.
     */
    lateinit var mParent: SelectEmployeeInterface

    val dutyAdapter = DutyAdapter(ArrayList<DbDuty>())

    val employeeAdapter = EmployeeAdapter(ArrayList<EmployeeItemBean>())

    var currentPosition = -1             //当前顶部第一个可见项的位置
    /**
     * Zero until onScrollStateChanged first fires, so any earlier label push compares header tops
     * against 0.
     */
    var headerHeight: Int = 0       //悬浮Header的高度


    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel {
        return createFragmentSelectViewModel()
    }


    override fun initView() {
        lateinit var employeeViewModel: SelectEmployeeViewModel
        binding.run {
            this as FragmentSelectEmployeeBinding
            viewModel = mViewModel as FragmentSelectViewModel
            rvClazz.adapter = dutyAdapter
            rvDetail.adapter = employeeAdapter
            btnBack.setOnClickListener {
                activity.finish()
            }
            btnConfirm.setOnClickListener {
                mParent.onConfirm()
            }

            executePendingBindings()
            // Activity-scoped, so these are the same duty and employee lists the host activity
            // gets from ViewModelProviders.
            employeeViewModel = ViewModelProviders.of(activity).get(SelectEmployeeViewModel::class.java)

            //因为对布局动画有默认值，需要更改下默认值
            (rvDetail.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(resources.getDrawable(R.drawable.divider_f5f5f5))
            rvDetail.addItemDecoration(decoration)

            employeeViewModel.duties.observe(this@SelectEmployeeFragment, Observer {
                dutyAdapter.setData(it)
            })

            employeeViewModel.employeeItems.observe(this@SelectEmployeeFragment, Observer {
                employeeAdapter.setNewData(it)
            })

            dutyAdapter.setOnItemClickListener(object : ItemClickListener<DbDuty> {
                override fun onItemClick(holder: BaseViewHolder2, data: DbDuty, position: Int) {
                    // Highlights the duty, shows its name on the label and brings its header row
                    // to the top; findPositionOfDuty returns 0 while no employee list has been
                    // posted.
                    dutyAdapter.setSelectedPosition(position)
                    tvName.text = data.name

                    scrollRecyclerTo(rvDetail, employeeViewModel.findPositionOfDuty(data))
                }
            })

            rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState);
                    headerHeight = tvName.height//获取头部高度
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val listLinearManager =
                        recyclerView!!.layoutManager as LinearLayoutManager
                    //下一项是职责标题项时
                    if (employeeAdapter.getItemViewType(currentPosition + 1) == 1) {
                        val view = listLinearManager.findViewByPosition(currentPosition + 1)
                        if (view != null) {
                            // Pushes the label up by how far the next header has entered its area:
                            // with headerHeight 40 and the header's top at 25, the label's y
                            // becomes -15, so its bottom meets the header.
                            if (view.top <= headerHeight) {
                                //让view往上偏移量，让隐藏的刚好是自己滑入的距离
                                tvName.y = (-(headerHeight - view.top)).toFloat()
                            } else {
                                tvName.y = 0f//保证刚好在滑动
                            }
                        }
                    }
                    //获取顶部的位置
                    val firstVisiblePosition = listLinearManager.findFirstVisibleItemPosition()
                    // When the top row changes, the label snaps back to y 0 and takes that row's
                    // duty name, and the duty list highlights the matching duty. NO_POSITION,
                    // which occurs when no row is visible, skips this.
                    if (currentPosition != firstVisiblePosition) {
                        if (firstVisiblePosition == RecyclerView.NO_POSITION) return

                        currentPosition = firstVisiblePosition
                        tvName.y = 0f
                        val item: EmployeeItemBean =
                            employeeAdapter.data[firstVisiblePosition]
                        tvName.text = item.dutyName
                        dutyAdapter.setSelectedPosition(employeeViewModel.findDutyPositionById(item.dutyId))
                    }
                }
            })
            this@SelectEmployeeFragment.employeeAdapter.setOnItemClickListener { adapter, view, position ->
                val i = employeeAdapter.getItemViewType(position)
                // Header rows (type 1) are not employees, so only the other rows are passed to the
                // host.
                if (i != 1) {
                    mParent.onEmployeeSelected(adapter.data[position] as EmployeeItemBean)
                }
            }
        }
    }

    //RecyclerView 移动到当前位置，
    fun scrollRecyclerTo(mRecyclerView: RecyclerView, n: Int) {
        (mRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(n, 0)
    }

    /**
     * 返回View DataBinding对象
     */
    protected  fun inflateBinding(inflater: LayoutInflater): FragmentSelectEmployeeBinding {
        return FragmentSelectEmployeeBinding.inflate(inflater)
    }

    protected fun createFragmentSelectViewModel(): FragmentSelectViewModel {
        // A missing code becomes an empty string; the factory is needed because the view model
        // takes the code as a constructor argument.
        val employeeCode = arguments!!.getString(KEY_EMPLOYEE_CODE)
        return ViewModelProviders.of(this, FragmentSelectViewModelFactory(employeeCode ?: ""))
            .get(FragmentSelectViewModel::class.java)
    }

    override fun bindContext(context: Context) {
        super.bindContext(context)
        mParent = activity as SelectEmployeeInterface
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
