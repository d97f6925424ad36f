/*
 * Shows a member's detail page in a WebView and lets that page ask to edit the member's labels.
 * onCreate turns on JavaScript, builds a query from intent extras, the server domain and the
 * edit-label permission, loads the page and registers JsInterface under the name "JsCRM7". When
 * page script calls editLabel, the activity either opens EditLabelActivity for a result or shows
 * an error. In both cases it answers the page by calling its refreshLabel function with true or
 * false. The loading indicator is hidden each time a page finishes loading.
 */
package cn.com.pelribex.cy7.activity.crm7

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.request.EmptyViewModel
import cn.com.pelribex.cy7.base.BaseBindingActivityKt
import cn.com.pelribex.cy7.databinding.TitledWebBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.IntentExtras
import cn.com.pelribex.cy7.utils.LoggerUtils
import cn.com.pelribex.cy7.utils.SmartJump

/**
 * 会员详情页面
 */
class CrmDetailActivity : BaseBindingActivityKt<TitledWebBinding, EmptyViewModel>(R.layout.activity_crm_detail) {


    /**
     * The screen keeps no state of its own, so it gets an EmptyViewModel scoped to this activity.
     */
    override fun createViewModel(): EmptyViewModel {
        return ViewModelProviders.of(this).get(EmptyViewModel::class.java)
    }

    @SuppressLint("JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(mBinding) {
            executePendingBindings()
            wv.settings.run {
                this.javaScriptEnabled = true
                this.savePassword = false
            }
            // onPageStarted and shouldOverrideUrlLoading only defer to the defaults.
            // onPageFinished hides loading through onLoaded on every finished page, including
            // later navigations.
            wv.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    onLoaded()

                }
            }
            setupTitle()
            // Values enter the query through string templates without URL encoding, so a missing
            // intent extra appears as the text "null".
            val params = HashMap<String, Any?>()
            params["baseUrl"] = AppPrefs.getServerDomain()
            params["memberId"] = intent.getStringExtra("memberId")
            params["memberCardNo"] = intent.getStringExtra("cardNo")
            params["memberCardId"] = intent.getStringExtra("cardId")
            params["isHaveEditLabelAuth"] = ConfigStore.instance.haveEditLabelAuth()
            // For example, memberId "42" becomes a "memberId=42" pair among the other parameters,
            // in the map's iteration order.
            val url = "http://mobile.crm.example:81/#/memberDetail?" + buildQuery(params)
            LoggerUtils.logAndReport(url)
            wv.loadUrl(url)
            // Page script reaches the methods annotated with @JavascriptInterface as
            // window.JsCRM7.
            wv.addJavascriptInterface(JsInterface(), "JsCRM7")

            ivBack.setOnClickListener { onBackPressed() }
        }
        WebView.setWebContentsDebuggingEnabled(false)
    }

    inner class JsInterface {

        /**
         * The WebView calls this on a background thread, so the work is posted to the UI thread
         * before touching views or starting activities.
         */
        @JavascriptInterface
        fun editLabel() {
            runOnUiThread {
                //加上标签
                if (ConfigStore.instance.haveEditLabelAuth()) {
                    val activity = this@CrmDetailActivity
                    val callback = object : SmartJump.ResultListener {
                        override fun onActivityResult(resultCode: Int, data: Intent?) {
                            // A result of RESULT_OK produces "javascript:refreshLabel(true);". Any
                            // other result code, including a cancelled screen, produces false.
                            val url = "javascript:refreshLabel(${resultCode == Activity.RESULT_OK});"
                            LoggerUtils.logAndReport(url)

                            mBinding.wv.loadUrl(url)
                        }
                    }
                    // The memberId extra is passed on under EditLabelActivity's key, where it must
                    // parse as a Long.
                    val pairs = arrayOf<Pair<String, Any?>>(EditLabelActivity.getMemberIdKey() to intent.getStringExtra("memberId"))
                    val jumpIntent = Intent(activity, EditLabelActivity::class.java)
                    IntentExtras.putExtras(pairs, jumpIntent)
                    SmartJump.from(activity).jumpForResult(jumpIntent, callback)
                } else {
                    // Without permission the page still receives refreshLabel(false), so it gets
                    // an answer on both branches.
                    showError(getString(R.string.no_crm_edit_permission))

                    val url = "javascript:refreshLabel(${false});"
                    LoggerUtils.logAndReport(url)
                    mBinding.wv.loadUrl(url)

                }
            }

        }
    }

    /**
     * Joins the entries as "key=value" pairs separated by "&". For example, {memberId=7,
     * memberCardNo=A1} gives "memberId=7&memberCardNo=A1", in HashMap order.
     */
    private fun buildQuery(map: HashMap<String, Any?>): String {
        return TextUtils.join("&", map.entries.map { "${it.key}=${it.value}" })
    }

    // Members of the base-activity version this screen was written against.
    private fun onLoaded() = hideLoading()

    /**
     * Copies the activity's title into the layout's own title view.
     */
    private fun setupTitle() {
        mBinding.tvTitle.text = title
    }

    private fun showError(message: String) = showFailedToast(message)
}
