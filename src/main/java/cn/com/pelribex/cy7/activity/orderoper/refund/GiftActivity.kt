/*
 * Runs the order-giving screen. It binds a GiftViewModel built for the point id in the intent,
 * swaps HasGiftFragment and HasNotGiftFragment into fl_gift from the radio group, and wires the
 * buttons to the view model's submit and give calls. View model events drive the rest: finishEvent
 * closes the screen, warningMessage asks for confirmation before giving, and a new reason list
 * opens the reason dialog.
 */
package cn.com.pelribex.cy7.activity.orderoper.refund

import android.databinding.ViewDataBinding

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileDialog
import cn.com.pelribex.cy7.activity.changeitem.IdAndStringCallback
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.ViewModelFactory
import cn.com.pelribex.cy7.databinding.GiftRefundBinding
import cn.com.pelribex.cy7.model.db.tables.DbFreeReason
import cn.com.pelribex.cy7.views.reason.ReasonDialog
import cn.com.pelribex.cy7.views.reason.ReasonItem

class GiftActivity : BaseBindingActivity<ViewDataBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_refund
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as GiftRefundBinding).apply {
            viewModel = this@GiftActivity.getViewModel()
            rgGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_have_gift -> supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_gift, HasGiftFragment()).commit()
                    R.id.rb_to_gift -> supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_gift, HasNotGiftFragment()).commit()
                }
            }
            ivBack.setOnClickListener {
                finish()
            }
            // Pushes the view model assigned above into the views immediately instead of waiting
            // for the next frame.
            executePendingBindings()
            tvGiftNote.setOnClickListener {

                // When submitGive(false) returns false, an authorization dialog shows the view
                // model's error message, and either an entered code or a chosen id is passed back
                // to giveOrder(false, ...) as its second or third argument.
                if (!this@GiftActivity.getViewModel().submitGive(false)) {
                    AuthorNumMobileDialog.newInstance(getString(R.string.auth_code),
                            this@GiftActivity.getViewModel().errorMessage.value, true, 1, this@GiftActivity.getViewModel().requestJson.get()!!)
                            .apply {
                                setListener(object : IdAndStringCallback {
                                    override fun onTextResult(authorNum: String) {
                                        this@GiftActivity.getViewModel().giveOrder(false, authorNum, null)
                                    }

                                    override fun onIdResult(id: Long) {
                                        this@GiftActivity.getViewModel().giveOrder(false, null, id)
                                    }

                                })
                            }
                            .show(supportFragmentManager, "AuthorNumMobileDialog")
                }
            }
            // Commits with the first argument true and no authorization data.
            tvCommit.setOnClickListener {
                this@GiftActivity.getViewModel().giveOrder(true, null, null)
            }
            this@GiftActivity.getViewModel().finishEvent.observe(this@GiftActivity, Observer {
                finish()
            })

            // A newly posted reason list opens the reason dialog unless one is already showing.
            var shownReasons = if (savedInstanceState != null) this@GiftActivity.getViewModel().reasonList.value else null
            // After recreation, shownReasons starts as the view model's current list, because
            // LiveData redelivers its last value to this new observer; the identity check then
            // skips that list, so only lists posted later open the dialog.
            this@GiftActivity.getViewModel().reasonList.observe(this@GiftActivity, Observer<List<ReasonItem<DbFreeReason>>> { list ->
                if (list !== shownReasons) {
                    shownReasons = list
                    list?.run {
                        showReasonDialog(this)
                    }
                }
            })
            this@GiftActivity.getViewModel().warningMessage.observe(this@GiftActivity, Observer {
                // Confirming the warning repeats giveOrder(false) without authorization data,
                // while the cancel side passes no listener.
                showConfirmCancel(it, View.OnClickListener {
                    this@GiftActivity.getViewModel().giveOrder(false, null, null)
                }, null)

            })
            // Runs on every onCreate, so HasNotGiftFragment is placed into fl_gift at start,
            // including after recreation.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_gift, HasNotGiftFragment()).commit()
        }
    }

    private fun getViewModel(): GiftViewModel {
        return viewModel as GiftViewModel
    }

    private fun showReasonDialog(reasonItems: List<ReasonItem<DbFreeReason>>) {
        // The tag check keeps a second dialog from stacking while one with the same tag is still
        // in the fragment manager.
        if (supportFragmentManager.findFragmentByTag("RadioListDialog") != null) return
        val dialog = ReasonDialog<DbFreeReason>().apply {
            setTitle("赠单原因")
            setItems(reasonItems)
            setListener(object : ReasonDialog.OnReasonSelectedListener<DbFreeReason> {
                override fun onReasonSelected(item: ReasonItem<DbFreeReason>?, text: String?) {
                    this@GiftActivity.getViewModel().selectReason(item, text)
                }
            })
        }
        dialog.show(supportFragmentManager, "RadioListDialog")
    }

    /**
     * A missing key_point_id extra gives -1. ViewModelProviders hands back the same instance for
     * this activity across configuration changes, so the factory's point id only matters when the
     * view model is first created.
     */
    protected fun obtainViewModel(): GiftViewModel {
        val pointId = intent.getLongExtra("key_point_id", -1)
        return ViewModelProviders.of(this, ViewModelFactory(pointId)).get(GiftViewModel::class.java)
    }

}
