/*
 * Dialog that shows a service's fee and lets the user restore, waive or modify it through
 * ServeViewMode, passing the charge plan id and point id read from its arguments. When the view
 * model posts a resultCode, an authorization-code dialog opens and the same action is retried with
 * the entered code. Any posted message closes this dialog. On the server versions checked in
 * initView the two amount fields are linked, so editing one recalculates the other in the view
 * model, and focus decides which field drives the update.
 */
package cn.com.pelribex.cy7.activity.settle.serve

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog
import cn.com.pelribex.cy7.activity.changeitem.StringCallback
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.databinding.DialogNormalServeBinding
import cn.com.pelribex.cy7.http.bean.ServiceResponse
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.StringUtils2
import cn.com.pelribex.cy7.views.DecimalInputWatcher

class NormalServeDialog() : BaseBindingDialogFragment<DialogNormalServeBinding, ServeViewMode>() {
    override fun createBinding(inflater: LayoutInflater): DialogNormalServeBinding {
        return DialogNormalServeBinding.inflate(inflater)
    }

    /**
     * Scoped to this fragment, so each dialog instance gets its own ServeViewMode.
     */
    override fun createViewModel(): ServeViewMode = ViewModelProviders.of(this, null).get(ServeViewMode::class.java)

    companion object {

        // The point id goes under bsIdKey and the charge plan id under pointIdKey, and initView
        // reads them back with the same keys. A null chargePlanId leaves its key absent.
        fun newInstance(serviceRes:ServiceResponse?,pointId:Long,chargePlanId:Long?):NormalServeDialog {
            val args = Bundle()
            args.putParcelable(SettleArgKeys.dataKey,serviceRes)
            args.putLong(SettleArgKeys.bsIdKey,pointId)
            chargePlanId?.let {args.putLong(SettleArgKeys.pointIdKey,it)}
            val dialog = NormalServeDialog()
            dialog.setArguments(args)
            return dialog
        }
    }

    var pointId: Long? = null
        private set
    var chargePlanId: Long? = null
        private set

    /**
     * Both watchers stay null unless initTextWatchers runs, which happens only on the server
     * versions checked in initView.
     */
    var nameWatcher: TextWatcher? = null
        private set
    var codeWatcher: TextWatcher? = null
        private set

    override fun initView() {
        pointId = arguments?.getLong(SettleArgKeys.bsIdKey, 0L)
        // getLong returns the 0 default when the key is absent, so a plan id that was null in
        // newInstance arrives here as 0 rather than null.
        chargePlanId = arguments?.getLong(SettleArgKeys.pointIdKey, 0L)
        val serviceRes = arguments?.getParcelable<ServiceResponse>(SettleArgKeys.dataKey)
        val binding = binding as DialogNormalServeBinding
        binding.setViewModel(viewModel)
        binding.let {
            it.restoreButton.setOnClickListener {
                viewModel.restoreFee(chargePlanId,pointId )
            }
            it.waiveButton.setOnClickListener {
                viewModel.waiveFee( chargePlanId, pointId)
            }
            it.modifyButton.setOnClickListener {
                viewModel.modifyFee(chargePlanId,pointId )
            }
            it.closeButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        // Applies the view-model binding now instead of waiting for the next frame.
        binding.executePendingBindings()

        viewModel.let {vm->
            vm.resultCode.observe(this, Observer {res->
                showAuthorDialog(res!!)
            })
            vm.message.observe(this, Observer {
                dismissAllowingStateLoss()
            })
        }

        // Queued on the view's handler with a 20 ms delay, so the keyboard is requested after
        // initView returns.
        binding.remarkField.postDelayed({
            //请求焦点
            binding.let {
                showKeyboard(it.codeEditText)
            }

        },20)

        viewModel.updateFeeDisplay(serviceRes)
        // 1.2.8.99或者>=1.2.9版本才有小数点保留两位的数据录入
        if (AppPrefs.getServerVersion() == "1.2.8.99" ||
            StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.9") >= 0){
            initTextWatchers()
        }

    }

    private fun initTextWatchers() {
        nameWatcher = object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming drops spaces and control characters. An empty result skips the update,
                // so clearing the field leaves the other one unchanged.
                val str = s.toString().trim { it <= ' ' }
                if(str.isEmpty()) return
                viewModel.updateMoneyByScale(str)
            }
        }

        codeWatcher = object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val str = s.toString().trim { it <= ' ' }
                if(str.isEmpty()) return
                viewModel.updateScaleByMoney(str)
            }
        }

        val binding = binding as DialogNormalServeBinding
        binding.nameEditText.addTextChangedListener(DecimalInputWatcher(binding.nameEditText, 20,2))
        binding.codeEditText.addTextChangedListener(DecimalInputWatcher(binding.nameEditText, 20,2))
        // Gaining focus attaches this field's watcher and detaches the other's. Only the field
        // being typed in triggers recalculation, so text placed into the other field does not set
        // off a second update back.
        binding.nameEditText.setOnFocusChangeListener{ _, hasFocus ->
            if(hasFocus){
                binding.nameEditText.addTextChangedListener(nameWatcher)
                binding.codeEditText.removeTextChangedListener(codeWatcher)
            }
        }
        binding.codeEditText.setOnFocusChangeListener{ _, hasFocus ->
            if(hasFocus){
                binding.codeEditText.addTextChangedListener(codeWatcher)
                binding.nameEditText.removeTextChangedListener(nameWatcher)
            }
        }
    }

    /**
     * Routes the entered code back to the action matching codeType; a codeType equal to none of
     * the three constants does nothing.
     */
    private fun showAuthorDialog(codeType: Int) {
        var authorDialog = AuthorNumDialog.newInstance("请输入授权码")
        authorDialog.setCallback(object : StringCallback {
            override fun onResult(s: String?) {
                when {
                    codeType == ServeViewMode.codeWaive -> viewModel.waiveFee(chargePlanId,pointId, authCode = s)
                    codeType == ServeViewMode.codeRestore -> viewModel.restoreFee(chargePlanId,pointId, authCode = s)
                    codeType == ServeViewMode.codeModify -> viewModel.modifyFee(chargePlanId,pointId, authCode = s)
                }
            }
        })
        // fragmentManager is asserted non-null, so this throws if the dialog is no longer
        // attached.
        authorDialog.show(fragmentManager!!, "AuthorNumDialog")
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
