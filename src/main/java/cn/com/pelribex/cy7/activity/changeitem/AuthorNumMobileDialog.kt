/*
 * A dialog that collects an authorization in one of two modes. In one mode the user types a code
 * on an on-screen numeric keypad. In the other the user picks an employee from a list and sends a
 * mobile authorization request. Arguments built by newInstance set the tip text, the message, the
 * starting mode, the type and the JSON forwarded with the request. An AuthorNumMobileViewModel
 * holds the typed text, the employee list, the loading flag and the resulting employee id, and the
 * fragment observes these to drive a 120-second resend countdown. Results reach the
 * IdAndStringCallback given to setListener, so it must be set before the user confirms, or results
 * are dropped.
 */
package cn.com.pelribex.cy7.activity.changeitem

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.quick.SettleInputAdapter
import cn.com.pelribex.cy7.base.BaseDialogFragment
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.databinding.DialogAuthorNumMobileBinding
import cn.com.pelribex.cy7.http.bean.WxAuthEmpBean

import java.util.Arrays

class AuthorNumMobileDialog : BaseDialogFragment<DialogAuthorNumMobileBinding>() {
    private var listener: IdAndStringCallback? = null
    private var extraClickListener: View.OnClickListener? = null
    lateinit var model: AuthorNumMobileViewModel
    lateinit var mobileAuthEmpAdapter: WxAuthEmpAdapter
    private var mobileAuthMode: Boolean = false
    private var type: Int = 0

    override fun initView() {
        model = ViewModelProviders.of(this).get(AuthorNumMobileViewModel::class.java)


        binding!!.model = model
        model.message.observe(this, ToastObserver)
        // A true loading value means a mobile request is in flight, so the send button counts down
        // 1000 * 120 = 120000 ms.
        model.loading.observe(this,
                Observer { loading ->
                    if (loading!!) {
                        startCountDown(1000 * 120)
                    } else {
                        // Before any countdown has started there is nothing to reset.
                        if (timer != null) {
                            binding!!.btnMobileConfirm.text = "发送"
                            binding!!.btnMobileConfirm.isEnabled = true
                            timer!!.cancel()
                        }
                    }

                })

        // Bundle.getString with a default also returns the default when newInstance stored a null
        // title.
        val tip = arguments!!.getString(EXTRA_TITLE, getString(R.string.hint_auth_code))
        val clearEdit = arguments!!.getString(EXTRA_MESSAGE)
        mobileAuthMode = arguments!!.getBoolean(EXTRA_STATE)
        // Read before bindModel, which passes it to loadEmpList.
        type = arguments!!.getInt(EXTRA_TYPE)
        val binding: DialogAuthorNumMobileBinding = this.binding!!
        binding.tvTip.text = tip
        binding.tvMessage.text = clearEdit
        // Code mode: an empty code only shows a hint, and the callback gets the text only when a
        // listener is set.
        binding.btnConfirm.setOnClickListener {
            if (listener != null) {
                val code = binding.model!!.text
                if (TextUtils.isEmpty(code)) {
                    showToast(getString(R.string.hint_auth_code))
                } else {
                    listener!!.onTextResult(code)
                    dismiss()
                }
            }
        }
        binding.btnMobileConfirm.setOnClickListener {
            // Reads the selection kept by the employee adapter; -1 means no row is tapped. The
            // lateinit adapter is assigned in bindModel before any click can arrive.
            if (mobileAuthEmpAdapter.getSelectedPosition() == -1) {
                showToast("请选择授权人")
            } else {
                val bean = mobileAuthEmpAdapter.data[mobileAuthEmpAdapter.getSelectedPosition()]
                val jsonParam = arguments!!.getString(EXTRA_JSON)
                val isGiftBeforeAdd = arguments!!.getBoolean(EXTRA_GIFT)
                // The outcome comes back through the loading and authEmpId observers, not through
                // a return value.
                binding.model!!.applyMobileAuth(type, bean, jsonParam, isGiftBeforeAdd)
            }
        }
        binding.btnClose.setOnClickListener { v ->
            if (extraClickListener != null) {
                extraClickListener!!.onClick(v)
            }
            dismiss()
        }
        binding.executePendingBindings()

        //键盘
        val adapter = SettleInputAdapter(context, Arrays.asList(*keys))
        adapter.setOnItemClickListener(object :ItemClickListener<String>{
            override fun onItemClick(holder: BaseViewHolder2, item: String, position: Int) {
                // Keys are matched by their label, so the special keys must keep indices 9 and 11
                // in keys.
                if (item == keys[9]) {//退格
                    model.deleteLastChar()
                } else if (item == keys[11]) {//清除
                    model.clearInput()
                } else {
                    model.appendInput(item)
                }
            }
        })
        binding!!.rvNum.adapter = adapter
        // Runs last, after the binding and type are set up.
        bindModel(model)
    }

    fun setListener(listener: IdAndStringCallback) {
        this.listener = listener
    }

    private fun bindModel(model: AuthorNumMobileViewModel) {
        // Applies the mode read from the arguments before the user can toggle it.
        updateAuthModeUi()
        model.loadEmpList(type)

        //切换登录方式
        binding!!.btnMobileAuthor.setOnClickListener {
            mobileAuthMode = !mobileAuthMode//切换模式
            updateAuthModeUi()
        }


        // Starts empty and is filled each time empList emits.
        val adapter = WxAuthEmpAdapter(context, arrayListOf<WxAuthEmpBean>())
        adapter.setOnItemClickListener(object : ItemClickListener<WxAuthEmpBean> {
            override fun onItemClick(holder: BaseViewHolder2, item: WxAuthEmpBean, position: Int) {
                // Only records the tapped row; sending waits for the mobile confirm button.
                adapter.setSelectedPosition(position)
            }
        })
        mobileAuthEmpAdapter = adapter
        binding!!.rvUsers.adapter = mobileAuthEmpAdapter
        model.empList.observe(this, Observer { empIds ->
            mobileAuthEmpAdapter.data = empIds
        })
        // A null id resets the send button and stops the countdown. A non-null id is handed to the
        // listener, and the dialog then closes.
        model.authEmpId.observe(this, Observer { empId ->
            if (empId == null) {
                if (timer != null) {
                    binding!!.btnMobileConfirm.text = "发送"
                    binding!!.btnMobileConfirm.isEnabled = true
                    timer!!.cancel()
                }
            } else if (listener != null) {
                listener!!.onIdResult(empId)
                dismiss()
            }
        })
    }

    /**
     * Shows exactly one of the two layouts and one of the two confirm buttons.
     */
    private fun updateAuthModeUi() {
        if (mobileAuthMode) {//切换手机号登录模式
            binding!!.btnMobileAuthor.text = "授权码"
            binding!!.tvTip.text="移动授权"
            binding!!.btnConfirm.visibility = View.GONE
            binding!!.btnMobileConfirm.visibility = View.VISIBLE
            binding!!.rlAuth.visibility = View.GONE
            binding!!.rlMobileAuth.visibility = View.VISIBLE
            mobileAuthMode = true
        } else {//切换授权码模式
            binding!!.btnMobileAuthor.text = "移动授权"
            binding!!.tvTip.text="授权码"
            binding!!.btnConfirm.visibility = View.VISIBLE
            binding!!.btnMobileConfirm.visibility = View.GONE
            binding!!.rlAuth.visibility = View.VISIBLE
            binding!!.rlMobileAuth.visibility = View.GONE
            mobileAuthMode = false
        }
    }
    /**
     * Shared by the loading observer, the authEmpId observer and onDestroyView, which all cancel
     * it.
     */
    var timer: CountDownTimer? = null
    /**
     * b is in milliseconds, and a tick fires each second. With 120000 the first tick shows 120,
     * then 119, and so on, by integer division.
     */
    private fun startCountDown(b: Long) {
        timer = object : CountDownTimer(b, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val temp = (millisUntilFinished / 1000).toString()

                // Once under 1000 ms remain the quotient is 0, so the button is restored on that
                // last tick, before onFinish.
                if (!temp.equals("0")) {
                    binding!!.btnMobileConfirm.text = "已发送($temp" + "s)"
                    binding!!.btnMobileConfirm.isEnabled = false
                } else {
                    binding!!.btnMobileConfirm.text = "发送"
                    binding!!.btnMobileConfirm.isEnabled = true
                }
            }

            // When the countdown expires, the model's pending disposable is also disposed,
            // dropping the request.
            override fun onFinish() {
                binding!!.btnMobileConfirm.text = "发送"
                binding!!.btnMobileConfirm.isEnabled = true
                cancel()
                if (model.disposable != null && !model.disposable.isDisposed) {
                    model.disposable.dispose()
                }
            }
        }
        timer!!.start()
        binding!!.btnMobileConfirm.isEnabled = true
    }

    override fun createBinding(inflater:LayoutInflater): DialogAuthorNumMobileBinding{
        return DialogAuthorNumMobileBinding.inflate(inflater)
    }

    /**
     * Stops ticks from touching the binding after the view is gone.
     */
    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    companion object Factory {

        /**
         * Each parameter is stored under its own key and read back in initView.
         */
        fun newInstance(title: String?, message: String?, isMobileAuth: Boolean, type: Int, jsonparam: String?, isGiftBeforeAdd: Boolean = false): AuthorNumMobileDialog {
            val args = Bundle()
            args.putString(AuthorNumMobileDialog.EXTRA_TITLE, title)
            args.putString(AuthorNumMobileDialog.EXTRA_MESSAGE, message)
            args.putBoolean(AuthorNumMobileDialog.EXTRA_STATE, isMobileAuth)
            args.putInt(AuthorNumMobileDialog.EXTRA_TYPE, type)
            args.putString(AuthorNumMobileDialog.EXTRA_JSON, jsonparam)
            args.putBoolean(AuthorNumMobileDialog.EXTRA_GIFT, isGiftBeforeAdd)
            val fragment = AuthorNumMobileDialog()
            fragment.arguments = args
            return fragment
        }

        private val EXTRA_TITLE = "Title"
        private val EXTRA_MESSAGE = "message"
        private val EXTRA_STATE = "isMobileAuth"
        private val EXTRA_TYPE = "type"
        private val EXTRA_JSON = "jsonParam"
        private val EXTRA_GIFT = "isGiftBeforeAdd"
    }

    /**
     * Laid out as a 3×4 keypad grid; index 9 deletes the last char and index 11 clears the input.
     */
    private val keys = arrayOf("1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "退格", "0", "C")
}
