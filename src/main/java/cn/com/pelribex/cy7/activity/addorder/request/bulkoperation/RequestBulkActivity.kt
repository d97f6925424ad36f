/*
 * Edits bulk requests for one shop card passed in the launch intent and returns the choices to the
 * caller. obtainViewModel reads the card and builds RequestBulkViewModel with it; onCreate then
 * picks the first panel by card type and lets the radio group swap between the make-method and
 * serve panels. When clearTipLive emits, sendResult puts the serve way, method list, card and
 * cover flag in a RESULT_OK intent and finishes, after a confirm dialog if the tip is non-empty.
 * The companion keys name the intent extras that callers share.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.factory.RequestViewModelFactory
import cn.com.pelribex.cy7.base.BaseBindingActivity
import cn.com.pelribex.cy7.bean.ShopCardBean
import cn.com.pelribex.cy7.databinding.ActivityRequestBulkBinding

import java.io.Serializable

class RequestBulkActivity : BaseBindingActivity<ActivityRequestBulkBinding, RequestBulkViewModel>() {

    /**
     * Read from the launch intent under itemIdKey in obtainViewModel, and returned to the caller
     * in sendResult.
     */
    private var shopCard: ShopCardBean? = null




    override fun createViewModel(): RequestBulkViewModel {
        return obtainViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // shopCard is only assigned in obtainViewModel, through createViewModel. A launch intent
        // without the itemId extra makes this throw.
        if (shopCard!!.type == 1) {
            // The radio listener is attached only below, so this click does not swap panels; the
            // serve panel comes from the explicit replace, and hiding rb_make keeps type-1 cards
            // off the make-method panel.
            mBinding.serveRadio.performClick()
            mBinding.serveRadio.setBackgroundResource(R.drawable.shape_white)

            mBinding.rbMake.visibility = View.GONE
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, ServeBulkFragment()).commit()
        } else {
            // Cards of any other type start on the make-method panel, which gets the card's
            // splellType as its TYPE and its price as PRICE.
            supportFragmentManager.beginTransaction().replace(
                R.id.fl_content,
                MakeMethodBulkFragment.newInstance(shopCard!!.splellType, shopCard!!.price)
            ).commit()
        }

        val requestBinding = mBinding

        requestBinding.viewModel = viewModel

        // Every switch builds a new panel instance; the make-method panel is rebuilt from the same
        // card values each time.
        requestBinding.typeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {

                R.id.rb_make ->
                    supportFragmentManager.beginTransaction().replace(
                        R.id.fl_content,
                        MakeMethodBulkFragment.newInstance(shopCard!!.splellType, shopCard!!.price)
                    ).commit()
                else -> supportFragmentManager.beginTransaction().replace(
                    R.id.fl_content,
                    ServeBulkFragment()
                ).commit()
            }
        }
        requestBinding.backIcon.setOnClickListener { finish() }

        requestBinding.executePendingBindings()

        // A null or empty tip sends the result at once; otherwise confirming sends it and
        // cancelling does nothing, so the screen stays open.
        viewModel.clearTipLive.observe(this, Observer {
            if (it.isNullOrEmpty())
                sendResult()
            else
                showConfirmCancel(it, View.OnClickListener { sendResult() }, View.OnClickListener {  })
        })

        // With no such extra the mode is 0.
        val intExtra = intent.getIntExtra(relaCountFlagKey, 0)
        viewModel.mode = intExtra
    }

    private fun sendResult() {
        val intent = Intent()
        // no serve way picked is null, which ShopCardFragment reads as -1 (a non-null cast threw here)
        intent.putExtra(serverWayKey, viewModel.selectedServeWayId() as Serializable?)
        intent.putExtra(serverWayNameKey, viewModel.selectedServeWayName())
        intent.putExtra(selectRequestKey, viewModel.buildMethodList() as Serializable)
        // The card goes back under the same key it arrived on, so the caller can tell which item
        // the result belongs to.
        intent.putExtra(itemIdKey, shopCard as Parcelable?)
        intent.putExtra(coverSelectedKey, viewModel.isCover)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    protected fun obtainViewModel(): RequestBulkViewModel {
        shopCard = intent.getParcelableExtra(itemIdKey)
        // The factory gets the card read just above, so obtainViewModel must run before anything
        // that uses viewModel.
        val requestViewModel = ViewModelProviders.of(this, RequestViewModelFactory(shopCard))
            .get(RequestBulkViewModel::class.java)
        return requestViewModel
    }

    companion object {
        /**
         * These keys must match the caller's extra names both in the launch intent and when it
         * reads the result.
         */
        private val selectRequestKey = "select_request"
        val itemIdKey = "itemId"
        private val serverWayKey = "server_way"
        private val serverWayNameKey= "server_way_name"
        private const val allKey = "all"
        val relaCountFlagKey = "isRelaCountFlag"
        val coverSelectedKey = "isCoverSelected"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_request_bulk
    }

}
