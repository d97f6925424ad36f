/*
 * Opens a table, or edits an existing opening, by letting the user switch between two fragments
 * with a custom radio group. The view model is built from intent extras. onCreate then picks one
 * of two modes. If the intent carries a change request, the view model is filled from it and the
 * request's single-point flag picks the visible fragment. Otherwise the leave-question fragment is
 * shown and the point comes from the point id and name extras. initFragments must run before the
 * check listener can fire, because the listener dereferences both fragment fields.
 */
package cn.com.pelribex.cy7.activity.open.selfhelp

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.databinding.OpenPointSelfHelpBinding
import cn.com.pelribex.cy7.http.bean.request.ChangePeoRequest
import cn.com.pelribex.cy7.views.MyRadioGroup

/**
 * 开台、修改开台activity 兼容是否单点的选择
 */
class OpenPointSelfHelpActivity : BaseBindingActivityKt<OpenPointSelfHelpBinding, OpenPointSelfHelpViewModel>(R.layout.activity_open_point_self_help) {

    /**
     * The change request may be null, which is the case hasChangeRequest checks. The deposit-edit
     * flag defaults to false and the source id to 0 when the extras are missing.
     */
    override fun createViewModel() = ViewModelProviders.of(this, OpenPointSelfHelpViewModelFactory(
            intent.getSerializableExtra("CHANGEPEO") as ChangePeoRequest?,
            intent.getBooleanExtra("isBuffetDepositEdit",false),
            intent.getLongExtra("SOURCE_ID",0)
    ))[OpenPointSelfHelpViewModel::class.java]

    //请假问题fragment
    var leaveQuestionFragment: LeaveQuestionFragment? = null
        /**
         * This field and singlePointFragment are assigned only by initFragments and stay null
         * until it runs.
         */
        private set
    //单点fragment
    var singlePointFragment: SinglePointFragment? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //如果存在请求
        if (viewModel.hasChangeRequest()) {
            // Edit mode: the request's isSinglePoint decides which fragment and radio button start
            // selected.
            val changePeoRequest = viewModel.changeRequest!!
            //按是否单点初始化fragment
            initFragments(changePeoRequest.isSinglePoint)
            viewModel.amountText.set("修改开台")

            // The point is bound first, then the plan id, eater count and deposit-edit state are
            // copied from the same request.
            viewModel!!.bindPoint(viewModel.changeRequest!!.pointId)
            viewModel.buffetPlanId = viewModel.changeRequest!!.buffetPlanId
            viewModel.eaters = viewModel.changeRequest!!.eaters
            viewModel.setDepositEdit(viewModel.changeRequest!!.continuedBill)
        } else {
            //展示默认的fragment
            binding.rgGroup.checkById(R.id.rb_checked_leave_question)
            //初始化fragment
            initFragments()
            // A missing point id becomes -1, while the point name extra is required: the !! throws
            // if it is absent.
            val pointId = intent.getLongExtra("key_point_id", -1)
            val pointName: String = intent.getStringExtra("key_point_name")!!
            viewModel.amountText.set("客位：$pointName")
            //绑定开台信息
            viewModel!!.bindPoint(pointId)
        }
        // The binding gets the view model only after its fields are set for either mode.
        binding.openPointSelfHelpViewModel = viewModel
        binding.ivBack.setOnClickListener { finish() }
        // Both fragments stay added to the container, so switching only toggles visibility and
        // each fragment keeps its state. Other checked ids are ignored.
        binding.rgGroup.setOnCheckedChangeListener(object : MyRadioGroup.CheckedChangeListener {
            override fun onCheckedIdChanged(group: MyRadioGroup, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_checked_leave_question -> supportFragmentManager.beginTransaction().run {
                        this.show(leaveQuestionFragment!!)
                        this.hide(singlePointFragment!!)
                    }.commit()
                    R.id.rb_single_point -> supportFragmentManager.beginTransaction().run {
                        this.show(singlePointFragment!!)
                        this.hide(leaveQuestionFragment!!)
                    }.commit()
                    else -> {
                    }
                }
            }
        })

        // Forces the pending binding values onto the views now rather than on the next frame.
        binding.executePendingBindings()
    }

    /**初始化fragment*/
    fun initFragments(isSinglePoint:Boolean = false) {
        // Instances restored by the fragment manager are reused by tag; otherwise fresh ones are
        // created and added to the container.
        leaveQuestionFragment = supportFragmentManager.findFragmentByTag("leaveQuestion") as? LeaveQuestionFragment ?: LeaveQuestionFragment()
        // Reusing tagged instances keeps two copies of the same fragment from being added to the
        // container, for example after a configuration change.
        singlePointFragment = supportFragmentManager.findFragmentByTag("singlePoint") as? SinglePointFragment ?: SinglePointFragment()

        // The radio group is set to match the fragment that the transaction below will show, so
        // the two start in step.
        if(isSinglePoint)
            binding.rgGroup.checkById(R.id.rb_single_point)
        else
            binding.rgGroup.checkById(R.id.rb_checked_leave_question)

        // A single transaction adds any fragment not yet added to fl_checked under its tag, then
        // hides one fragment and shows the other.
        val transction = supportFragmentManager.beginTransaction()
        if (!leaveQuestionFragment!!.isAdded) transction.add(R.id.fl_checked, leaveQuestionFragment!!, "leaveQuestion")
        if (!singlePointFragment!!.isAdded) transction.add(R.id.fl_checked, singlePointFragment!!, "singlePoint")

        if(isSinglePoint)
            transction.hide(leaveQuestionFragment!!).show(singlePointFragment!!).commit()
        else
            transction.hide(singlePointFragment!!).show(leaveQuestionFragment!!).commit()

    }

    companion object
}
