/*
 * Screen for opening or changing a seat's self-service order: staff pick a promotion plan, set
 * per-ticket counts, choose a waiter and submit. All state lives in an activity-scoped
 * OpenPointSelfHelpViewModel, and the fragment reacts to its LiveData. promotePlans fills the plan
 * grid and either restores an existing change request or applies defaults. closeFlag asks for an
 * authorization code and resubmits. toast is the completion signal: it finishes a change, or moves
 * on to AddOrderActivity for a new open. initAdapters must run before the plan observer and the
 * adapter listeners, because all of them dereference the adapters with !!.
 */
package cn.com.pelribex.cy7.activity.open.selfhelp

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.activity.open.selectemployee.SelectEmployeeActivity
import cn.com.pelribex.cy7.activity.point.BillDetailActivity
import cn.com.pelribex.cy7.base.BaseBindingFragment
import cn.com.pelribex.cy7.bean.AddOrderParameter
import cn.com.pelribex.cy7.bean.PromotePlanBean
import cn.com.pelribex.cy7.databinding.FragmentLeaveQuestionBinding
import cn.com.pelribex.cy7.http.BaseObserver
import cn.com.pelribex.cy7.http.transform.RxTransformers
import cn.com.pelribex.cy7.utils.DensityUtils
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.SmartJump
import cn.com.pelribex.cy7.utils.showAuthCodeDialog
import cn.com.pelribex.cy7.views.grid.GridSpacingItemDecoration
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LeaveQuestionFragment : BaseBindingFragment<FragmentLeaveQuestionBinding, EmptyViewModel>() {
    /**
     * Assigned in initView and force-unwrapped everywhere, so no method here may run before
     * initView.
     */
    var viewModel: OpenPointSelfHelpViewModel? = null

    /**
     * Null until initAdapters creates it; its selectedPosition is the chosen plan that gets passed
     * to submitOpen and submitChange.
     */
    var gearAdapter: SingleSelectionAdapter? = null
    var ticketsAdapter: TicketsSelectionAdapter? = null
    /**
     * Captured by doOnSubscribe in bindSearchInput so onDestroyView can stop the search stream.
     */
    private var searchDisposable: Disposable? = null
    override fun createBinding(inflater: LayoutInflater) = inflateBinding(inflater)
    /**
     * The base view model slot stays null; the fragment works only through viewModel.
     */
    override fun createViewModel(): EmptyViewModel? = createEmptyViewModel()

    override fun initView() {
        // Scoped to activity so the fragment and its activity read and write the same plan,
        // server code and results.
        viewModel = ViewModelProviders.of(activity).get(OpenPointSelfHelpViewModel::class.java)


        binding.run {
            vm=viewModel
            // Typing a server code shows the matching employee name in tvServer.
            bindSearchInput(etServer, tvServer)
            ivOpenEmployeeSelectBackhand.setOnClickListener {
                // Sends the current waiterCode as the "employee" extra; the returned
                // "employeeCode" replaces waiterCode.
                SmartJump.from(this@LeaveQuestionFragment).startForData(
                        Intent(context, SelectEmployeeActivity::class.java).apply {

                            IntentExtras.putExtras(arrayOf<Pair<String, Any?>>("employee" to viewModel!!.waiterCode.get()), this)
                        }, object : SmartJump.DataCallback {
                    override fun onData(intent: Intent) {
                        val employeeCode = intent.getStringExtra("employeeCode")
                        viewModel!!.waiterCode.set(employeeCode)
                    }
                })
            }
            executePendingBindings()
            btnOpenLeaveQuestionSubmit.setOnClickListener {
                // A change request is submitted with an empty authorization code first; closeFlag
                // below retries it with a real one.
                if(viewModel!!.hasChangeRequest()){
                    viewModel!!.submitChange("",gearAdapter!!,ticketsAdapter!!.data)
                }else{
                    viewModel!!.submitOpen(gearAdapter!!, ticketsAdapter!!.data)
                }

            }
            // Each emission opens the auth code dialog, and the entered code resubmits the change
            // with the same plan selection and ticket list.
            viewModel!!.closeFlag.observe(this@LeaveQuestionFragment, Observer<Boolean>
            {
                childFragmentManager.showAuthCodeDialog { authorNum ->
                    viewModel!!.submitChange(authorNum, gearAdapter!!, ticketsAdapter?.data)
                }
            })

            executePendingBindings()

            // Must stay before the promotePlans observer and the listeners at the adapter setup,
            // which use gearAdapter!! and ticketsAdapter!!.
            initAdapters()
            viewModel!!.loadPromotePlans()
            viewModel!!.promotePlans.observe(this@LeaveQuestionFragment, Observer<List<PromotePlanBean>>
            {
                // A null or empty plan list leaves both grids and the waiter untouched.
                if (!it.isNullOrEmpty()) {
                    gearAdapter!!.setNewData(it)
                    viewModel!!.loadWaiterCode(viewModel!!.changeRequest?.waiterId)
                    // Editing a request that already has a plan restores that plan and its eater
                    // counts; otherwise defaults are applied.
                    if (viewModel!!.hasChangeRequest() && viewModel?.changeRequest?.buffetPlanId != null) {
                        selectBuffetPlan()
                    } else {


                        // When the preference is 1, the logged-in user becomes the waiter; any
                        // other value clears the waiter.
                        if (AppPrefs.getOperaterDefaultAsWaiter() == 1) {
                            viewModel!!.waiterCode.set(AppPrefs.getLoginUser())
                        } else {

                            viewModel!!.waiterCode.set("")
                        }
                        gearAdapter!!.selectedPosition = viewModel!!.selectedIndex
                        // selectedIndex can be negative; for example -1 becomes 0, so the first
                        // plan and its tickets are shown.
                        if (gearAdapter!!.selectedPosition < 0) gearAdapter!!.selectedPosition = 0

                        ticketsAdapter!!.setNewData(viewModel!!.promotePlans.value!!
                                [gearAdapter!!.selectedPosition].ticketList)
                    }
                }
            })

            gearAdapter!!.setOnItemChildClickListener { _, _, position ->
                //刷新 选中：

                gearAdapter!!.selectedPosition = position
                // Tapping a plan replaces the ticket grid with that plan's ticketList.
                ticketsAdapter!!.setNewData(viewModel!!.promotePlans.value!!
                        [gearAdapter!!.selectedPosition].ticketList)

            }

            ticketsAdapter!!.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.btn_add -> {
                        ticketsAdapter!!.data[position].number += 1
                        ticketsAdapter!!.notifyItemChanged(position)
                    }
                    R.id.btn_sub -> {
                        // Counts never go below zero: at 1, one tap gives 0, and further taps are
                        // ignored.
                        if (ticketsAdapter!!.data[position].number > 0) {
                            ticketsAdapter!!.data[position].number -= 1
                            ticketsAdapter!!.notifyItemChanged(position)
                        }
                    }
                }
            }


            viewModel!!.toast.observe(this@LeaveQuestionFragment,
                Observer<String>
            {

                // For a change request, any message ends the flow with RESULT_OK.
                if (viewModel!!.hasChangeRequest()){
           if(activity!=null){
               activity!!.setResult(Activity.RESULT_OK)
                activity!!.finish()
           }

         }else {

                    // A message containing 失败 needs confirmation before continuing; a null message
                    // goes straight to startAddOrder.
                    if (it != null && it.contains("失败")) {
                        showConfirmDialog(it!!, View.OnClickListener {
                            startAddOrder()
                        })
                        return@Observer
                    }
                    startAddOrder()
                }
            })
            viewModel!!.depositRequired.observe(this@LeaveQuestionFragment,
                Observer<Boolean>
            {

                // A null value hides the deposit row, the same as false.
                if (it!=null&&it) {
                    binding.rlDeposit.visibility=View.VISIBLE
                }else{
                    binding.rlDeposit.visibility=View.GONE
                }
            })
        }
        // Runs after the binding block, so the deposit field's editability comes from ConfigStore
        // on each initView.
        setupDepositInput()
    }

    private fun setupDepositInput() {


                setEditTextEnabled(ConfigStore.depositEditEnabled(), binding.etDeposit)


    }

    /**
     * 设置输入框可编辑状态
     *
     * @param editText        对应的输入框
     */
    fun setEditTextEnabled(enable: Boolean, editText: EditText) {
        // Disabling also sets TYPE_NULL so the field takes no typed input; enabling sets plain
        // text, which replaces any inputType set in the layout.
        editText.isFocusable = enable
        editText.isFocusableInTouchMode = enable
        editText.isLongClickable = enable
        editText.inputType = if (enable) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL
    }

    fun selectBuffetPlan() {
        // Matches on viewModel.buffetPlanId; if no plan has that id, the current selection and
        // tickets stay as they were.
        if (viewModel!!.buffetPlanId!=null) {
            // Each plan item must have a non-null planBean, or this throws.
            val index = gearAdapter?.data?.indexOfFirst { viewModel!!.buffetPlanId == it.planBean!!.id }
            if (index != null && index >= 0) {

                //刷新 选中：

                gearAdapter!!.selectedPosition = index
                ticketsAdapter!!.setNewData(viewModel!!.promotePlans.value!!
                        [gearAdapter!!.selectedPosition].ticketList)
                //vm 中 eaters 不为空时，按 eaterType 汇总人数赋给对应的票种

                if (!viewModel!!.eaters.isNullOrEmpty() && !ticketsAdapter?.data.isNullOrEmpty()) ticketsAdapter?.setNewData(
                        ticketsAdapter?.data?.map { ticket ->
                            ticket.apply {
                                // Each ticket's number is set in place to the sum of eaterQty over
                                // eaters with its eaterTypeId, with a null qty counted as 0. For
                                // example, eaters (A,2), (A,null), (B,3) give ticket A 2 and
                                // ticket B 3, and a ticket type with no eaters gets 0.
                                this.number = viewModel!!.eaters!!.filter { ticket.eaterTypeId == it.eaterTypeId }
                                        .sumBy { if (it.eaterQty == null) 0 else it.eaterQty!! }
                            }
                        })
            }
        }
    }

    private fun initAdapters() {
        gearAdapter= SingleSelectionAdapter()//定档选择的adapter
        ticketsAdapter= TicketsSelectionAdapter()//底部详细餐型选择的adapter

        binding.rvGearSelection.run {
            // Plans are shown in a 3-column grid and tickets in 2 columns, both with 8dp spacing.
            addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dpToPx(8), DensityUtils.dpToPx(8)))
            adapter = gearAdapter
        }
        binding.rvTicketsSelection.run {
            addItemDecoration(GridSpacingItemDecoration(2, DensityUtils.dpToPx(8), DensityUtils.dpToPx(8)))
            adapter = ticketsAdapter
        }

    }

    protected fun inflateBinding(inflater: LayoutInflater): FragmentLeaveQuestionBinding {
        return FragmentLeaveQuestionBinding.inflate(inflater)
    }

    protected fun createEmptyViewModel(): EmptyViewModel? {
        return null
    }

    /* 绑定 搜索框:*/
    private fun bindSearchInput(input: EditText, tvSearchHit: TextView) {
        // Waits 400 ms after the last keystroke; blank input clears the hint and skips the query.
        // switchMap drops a pending lookup when newer text arrives.
        RxTextView.textChanges(input)
            .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            // 输入为空白时清空显示，并且不再继续查询
            .filter { charSequence ->
                if (charSequence.toString().trim { it <= ' ' }.isEmpty()) {
                    tvSearchHit.text = ""
                }
                charSequence.toString().trim { it <= ' ' }.isNotEmpty()
            }
            .switchMap { text ->
                Observable.fromCallable { viewModel!!.queryEmployeeName(text.toString()) }
                    .compose(RxTransformers().getSchedulerTransformer<String>())
                    .onErrorResumeNext(Observable.empty())
            }
            .doOnSubscribe { searchDisposable = it }
            .subscribe(object : BaseObserver<String>(null, null) {
                override fun onNext(s: String) {
                    tvSearchHit.text = s
                }
            })

    }

    private fun startAddOrder() {
        // Carries the point, seat, plan and eaters from the view model; fromOpen marks the order
        // as coming from this opening flow.
        val addOrderParameter = AddOrderParameter().apply {
            this.pointId=viewModel!!.pointId
            this.bsid=viewModel!!.seatId
            this.fromOpen = true
            this.buffetPlanId = viewModel!!.buffetPlanId
            this.eaters = viewModel!!.eaters
        }
        SmartJump.from(this@LeaveQuestionFragment).startForResult(Intent(context, AddOrderActivity::class.java).apply {
            IntentExtras.putExtras(arrayOf<Pair<String, Any?>>("addOrderParameter" to addOrderParameter), this)
        }, object : SmartJump.ResultCodeCallback {
            // Runs for any result code. It optionally opens the bill detail for the same point,
            // then always finishes the host activity if it still exists.
            override fun onResult(resultCode: Int, resultIntent: Intent?) {
                if (activity != null && AppPrefs.isAfterCompletionOrderIntoGuestDetails()) {

                    startActivity(Intent(activity, BillDetailActivity::class.java).apply {
                        putExtra("pointId", viewModel!!.pointId)
                        putExtra("virtual", false)
                    })
                }
                if (activity != null) {
                    activity!!.finish()
                }

            }
        })
    }


    override fun onDestroyView() {
        // Disposed before super so the debounced search cannot write to views that are being torn
        // down.
        searchDisposable?.dispose()
        super.onDestroyView()
    }

}
