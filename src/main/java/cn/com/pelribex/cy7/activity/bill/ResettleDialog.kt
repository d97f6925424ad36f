/*
 * Shows a dialog that lists resettle reasons as single-choice chips in a flexbox layout and
 * submits the chosen reason for the ResettleBean passed in its arguments. Confirm calls the view
 * model's submitResettle. On success the dialog notifies reasonCallback with null and closes. When
 * a submit fails with an authorization error, the view model posts the reason id to authReasonId.
 * AuthorNumObserver then opens an authorization-code dialog, whose result resubmits with the same
 * reason id plus a code or a member id.
 */
package cn.com.pelribex.cy7.activity.bill

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumMobileDialog
import cn.com.pelribex.cy7.activity.changeitem.IdAndStringCallback
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.databinding.DialogResettleBinding
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.ConfigStore
import cn.com.pelribex.cy7.utils.StringUtils2
import com.google.android.flexbox.FlexboxLayoutManager

class ResettleDialog : BaseBindingDialogFragment<DialogResettleBinding, ResettleViewModel>() {
    /**
     * Starts empty and is filled by the reasons LiveData. Each item's checked flag is the only
     * selection state the confirm button reads.
     */
    val adapter: ResettleAdapter by lazy { ResettleAdapter(mutableListOf()) }

    override fun createBinding(inflater: LayoutInflater): DialogResettleBinding {
        return DialogResettleBinding.inflate(inflater)
    }

    override fun createViewModel(): ResettleViewModel {
        return obtainViewModel()
    }

    private fun obtainViewModel(): ResettleViewModel {
        return ViewModelProviders.of(this).get(ResettleViewModel::class.java)
    }

    override fun initView() {
        // The dialog must be built through newInstance; if the argument is missing, the !! throws
        // here.
        val data = arguments?.getParcelable<ResettleBean>(SettleArgKeys.dataKey)!!
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.setFlexDirection(0)
        layoutManager.setJustifyContent(0)
        // Keeps the choice single: every item is cleared, then the tapped one is checked. For
        // example, tapping position 2 while 0 was checked leaves only 2 checked.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEach { it.checked = false }
            (adapter.getItem(position))?.checked = true
            adapter.notifyDataSetChanged()
        }
        binding.rv.adapter = adapter
        binding.rv.layoutManager = layoutManager
        binding.tvOrdercodeOld.text = data.reason
        // Each emission replaces the whole list, so a database change resets the selection to
        // whatever the view model pre-checked as the default reason.
        viewModel.reasons.observe(this, Observer {
            adapter.setNewData(it)
        })
        viewModel.successMessage.observe(this, Observer {
            // The success message itself is not forwarded; the callback only learns that the
            // submit finished.
            reasonCallback?.onReasonSelected(null)
            dismissAllowingStateLoss()
        })
        // The observer holds the bean so every retry resends the same resettle data.
        viewModel.authReasonId.observe(this, AuthorNumObserver(data))
        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.setOnClickListener {
            val checked = adapter.data.find { it.checked }
            if (checked == null) {
                showToast("请选择返位原因!")
            } else {
                viewModel.submitResettle(data, checked.id)
            }
        }
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Declared generic, but onChanged casts its value to Long?, matching authReasonId, the only
     * LiveData it observes here.
     */
    inner class AuthorNumObserver<T>(
        private val bean: ResettleBean,
    ) : Observer<T> {
        override fun onChanged(it: T?) {
            val reasonId = it as Long?
            if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.3.2") >= 0
                && ConfigStore.instance.mobileAuthEnabled()) {
                // The mobile dialog is used only when the server version compares at or above
                // 1.3.2 and mobile auth is enabled. It receives the last error and the request
                // JSON that submitResettle stores before each call.
                AuthorNumMobileDialog.Factory.newInstance(
                    getString(R.string.auth_code),
                    viewModel.errorMessage.value,
                    false,
                    3,
                    viewModel.requestJson.get()!!
                ).apply {
                    setListener(object : IdAndStringCallback {
                        override fun onTextResult(authorNum: String) {
                            // The reason id posted on failure is reused for the retried request.
                            viewModel.submitResettle(bean, reasonId!!, authorNum)
                        }

                        override fun onIdResult(id: Long) {
                            // This path sends a member id instead of an authorization code.
                            viewModel.submitResettle(bean, reasonId!!, memberId = id)
                        }
                    })
                }.show(fragmentManager!!, "AuthorNumMobileDialog")
            } else {
                AuthorNumDialog.newInstance(getString(R.string.hint_auth_code)).apply {
                    setCallback(object : StringCallback {
                        override fun onResult(result: String) {
                            // The plain dialog can only supply a text code, so no member id is
                            // sent.
                            viewModel.submitResettle(bean, reasonId!!, result)
                        }
                    })
                }.show(fragmentManager!!, "AuthorNumDialog")
            }
        }
    }

    companion object {
        /**
         * Stores the bean under the key that initView requires.
         */
        fun newInstance(resettleBean: ResettleBean): ResettleDialog {
            val bundle = Bundle()
            bundle.putParcelable(SettleArgKeys.dataKey, resettleBean)
            return ResettleDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Set by the host before showing; invoked once, with null, after a successful submit.
     */
    var reasonCallback: ResettleReasonCallback? = null
}
