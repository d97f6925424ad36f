/*
 * Shows the stored skip reasons and lets the user pick one, then asks the server whether the
 * chosen payment way needs an authorization code. initViewModel reads the amount, point id and
 * SettlePayWayBean from the intent and hands them to SkipViewModel through SkipViewModelFactory.
 * Tapping commit sends the check, and the answer comes back through messageLiveData. An empty
 * answer builds the result bean and finishes with RESULT_OK. A non-empty answer opens a code
 * dialog, and its entry repeats the check with that code.
 */
package cn.com.pelribex.cy7.activity.settle.pay.skip

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.SettlePayWayBean
import cn.com.pelribex.cy7.databinding.SkipPayBinding
import cn.com.pelribex.cy7.model.db.tables.DbSkipReason

class SkipActivity : BaseBindingActivity<SkipPayBinding, BaseViewModel>() {

    /**
     * Extra keys read in initViewModel; a caller must use these same strings, or the defaults of
     * 0.0 and 0 are used.
     */
    companion object {
        private val needPayKey = "fete_need_pay"
        private val pointIdKey = "point_id"
    }

    /**
     * These three are filled from the intent in initViewModel and are only used to build the
     * factory.
     */
    private var needAmount =0.0
    private var pointId=0L
    private var payWayBean=SettlePayWayBean()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (binding as SkipPayBinding).apply {
            setViewModel(viewModelOf())
            executePendingBindings()


            backIcon.setOnClickListener {
                onBackPressed()
            }


            detailText.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)

            // The adapter starts empty and is filled by the skipReasons observer below.
            val skipAdapter = SkipReasonAdapter(this@SkipActivity, mutableListOf())

            skipAdapter.setOnItemClickListener(object : ItemClickListener<DbSkipReason> {
                override fun onItemClick(v: BaseViewHolder2?, data: DbSkipReason, position: Int) {
                    // Besides moving the highlight, a click sets reasonId and remark, which
                    // buildPayWayBean sends as reason_id and remark.
                    skipAdapter.selectPosition(position)
                    viewModelOf().apply {
                        reasonId=data.id
                        remark=data.name
                    }
                }

            })


            chequeTypeList.adapter = skipAdapter

            // Each reload of reasons preselects row 0 in the list and takes its id and name as the
            // current reasonId and remark; a click on a row replaces them.
            viewModelOf().skipReasons.observe(this@SkipActivity, Observer {
                skipAdapter.data = it
                skipAdapter.selectPosition(0)
                it?.firstOrNull()?.let { first ->
                    viewModelOf().apply {
                        reasonId = first.id
                        remark = first.name
                    }
                }
            })

            commitText.setOnClickListener {
                // The first check carries no code and no member level; its outcome arrives only
                // through messageLiveData.
                viewModelOf().requestJudgePayWay(null,null)
            }

            // isNullOrEmpty treats both null and "" as "no code needed". Failures other than an
            // ApiException with a message post nothing, so they leave the screen open after the
            // toast.
            viewModelOf().messageLiveData.observe(this@SkipActivity, Observer {
               if (it.isNullOrEmpty()){
                   onSubmit()
               }else{
                   showAuthDialog(it)
               }
            })
        }
    }

    /**
     * The built bean is stored under SettleArgKeys.dataKey, and the activity closes with
     * RESULT_OK.
     */
    fun onSubmit() {
        viewModelOf().buildPayWayBean()?.let {
            setResult(Activity.RESULT_OK,Intent().putExtra(SettleArgKeys.dataKey, it))
            finish()
        }
    }




    /**
     * Each code entered in the dialog triggers a new check, so a code the server rejects can open
     * the dialog again through messageLiveData.
     */
    fun showAuthDialog(message:String){
        val authNumDialog = AuthorNumDialog.newInstance(getString(R.string.hint_auth_code))
        authNumDialog.setCallback(object : StringCallback {
            override fun onResult(code: String?) {
                // The entered code is kept as authCode in the view model for buildPayWayBean and
                // is also passed into the request.
                viewModelOf().authCode.set(code ?: "")
                viewModelOf().requestJudgePayWay(code,null)
            }

        })
        authNumDialog.show(supportFragmentManager, "AuthorNumDialog")
    }


    private fun viewModelOf() = viewModel as SkipViewModel

    protected fun initViewModel(): SkipViewModel {
        needAmount = intent.getDoubleExtra(needPayKey,0.0)
        pointId=intent.getLongExtra(pointIdKey,0)
        // The !! makes the SettlePayWayBean extra a precondition: if it is missing, this throws a
        // NullPointerException while the view model is being created.
        payWayBean=intent.getParcelableExtra<SettlePayWayBean>(SettleArgKeys.dataKey)!!
        val skipViewModelFactory = SkipViewModelFactory(needAmount,payWayBean,pointId)
        // ViewModelProviders returns an existing SkipViewModel for this activity when there is
        // one, so the factory and these extras only take effect on first creation.
        return ViewModelProviders.of(this, skipViewModelFactory)
            .get(SkipViewModel::class.java)
    }


    /**
     * Hook of BaseBindingActivity; the instance it returns is what viewModelOf casts back to
     * SkipViewModel.
     */
    override fun createViewModel(): BaseViewModel? {
        return initViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_skip
    }

}
