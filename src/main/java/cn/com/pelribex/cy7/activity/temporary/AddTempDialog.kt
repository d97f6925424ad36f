/*
 * A dialog where the user picks a point, checks its state with the server, and then either opens
 * that point, reports it to a listener or shows why adding an order is refused. newInstance puts
 * the point id into the arguments, and createViewModel reads it back for the view model, whose
 * seat fills the label at start. The mutable pointId is shared state: the picker result replaces
 * it, the clear icon resets it to -1, and confirm reads it. Confirm starts queryPointState; the
 * answer comes back through stateLiveData into onStateChanged, which picks the next step.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.changeitem.SelectGuestActivity
import cn.com.pelribex.cy7.activity.point.OpenPointActivity
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.ViewModelFactory
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.databinding.DialogAddTempBinding
import cn.com.pelribex.cy7.utils.PointStateHelper
import cn.com.pelribex.cy7.utils.SmartJump
import java.io.Serializable

class AddTempDialog : BaseBindingDialogFragment<DialogAddTempBinding, AddTempViewModel>() {

    private var saveAddListener: OnSaveAddListener? = null
    /**
     * -1 means no point is selected; the confirm button checks for this value before sending any
     * request.
     */
    var pointId: Long = -1
    var pointName: String = ""
    var pointBean = PointBean()


    override fun createViewModel(): AddTempViewModel {
        // Uses !! on arguments, so the dialog must be built through newInstance; otherwise this
        // throws.
        pointId = arguments!!.getLong(AddTempDialog.getKeyName(), -1)
        return ViewModelProviders.of(this, ViewModelFactory(pointId)).get(AddTempViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater?): DialogAddTempBinding {
        return DialogAddTempBinding.inflate(inflater!!)
    }

    fun setOnSaveAddListener(onSaveAddInterface: OnSaveAddListener) {
        this.saveAddListener = onSaveAddInterface
    }

    interface OnSaveAddListener {
        fun onSaveAdd(pointId: Long)
    }

    override fun initView() {
        // Read once here; later picks change only pointId and pointName, not this value.
        val seat = viewModel.seat
        binding.btnSelectGuest.setOnClickListener {
            val params = mapOf<String, Any>("flag" to 2, "fromPointId" to pointId)
            val callback = object : SmartJump.ResultCallback {
                override fun onResult(intent: Intent) {
                    // The picked point replaces the whole selection, so confirm then queries this
                    // id rather than the one from the arguments.
                    pointBean = intent.getSerializableExtra(SavaAddTempDialog.getKey()) as PointBean
                    pointId = pointBean.id
                    pointName = pointBean.name
                    // The label joins code and name with a dash, for example code "A01" and name
                    // "Window" give "A01-Window".
                    binding.tvPointName.text = pointBean.code + "-" + pointBean.name
                    binding.ivDel.visibility = View.VISIBLE
                    binding.tvPointTip.visibility = View.GONE
                }
            }
            val intent = Intent(context, SelectGuestActivity::class.java)
            // Only these value types can be passed as extras
            for ((key, value) in params) {
                // The first matching branch wins: the Int flag takes the Int branch, while the
                // Long fromPointId matches no earlier branch and goes through the Serializable
                // one; any other type throws.
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value as Double)
                    is String -> intent.putExtra(key, value as String)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value as Parcelable)
                    is ArrayList<*> -> intent.putParcelableArrayListExtra(key, value as ArrayList<out Parcelable>)
                    else -> throw IllegalArgumentException("请扩充要传输的数据类型")
                }
            }
            SmartJump.from(this).startForResult(intent, callback)
        }
        binding.btnClose.setOnClickListener {
            this.dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // Without a selection no request is sent, so onStateChanged cannot run for the -1
            // sentinel.
            if (pointId == (-1).toLong()){
                showToast("必须选择客位")
            }else{
                // The result arrives later through stateLiveData, not as a return value.
                viewModel.queryPointState(pointId)
            }
        }
        // The listener gets this dialog so it can reset pointId along with the views.
        binding.ivDel.setOnClickListener(ClearPointClickListener(binding,this,seat))
        // pointId already holds the argument id here, so only the name and the views need setting.
        if (seat != null) {
            binding.tvPointName.text = seat.code + "-" + seat.name
            pointName = seat.name
            binding.ivDel.visibility = View.VISIBLE
            binding.tvPointTip.visibility = View.GONE
        }else{
            binding.ivDel.visibility = View.GONE
            binding.tvPointTip.visibility = View.VISIBLE
        }
        binding.executePendingBindings()
        // The observer is bound to this dialog's lifecycle, so state posted after it is gone is
        // not delivered.
        viewModel.stateLiveData.observe(this, Observer { onStateChanged(it) })

    }

    private fun openPointPage() {
        // pointId is a Long and so goes through the Serializable branch below, while pointName
        // takes the String branch.
        val params = mapOf("key_point_id" to pointId, "key_point_name" to pointName, "jumpflag" to TempOrderActivity.getFlag())
        val callback = object : SmartJump.ResultCallback {
            override fun onResult(intent: Intent) {
                // Uses !!, so setOnSaveAddListener must be called before this result returns, or
                // this throws.
                saveAddListener!!.onSaveAdd(pointId)
                dismiss()
            }
        }
        val intent = Intent(context, OpenPointActivity::class.java)
        // Only these value types can be passed as extras
        for ((key, value) in params) {
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value as Double)
                is String -> intent.putExtra(key, value as String)
                is Serializable -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value as Parcelable)
                is ArrayList<*> -> intent.putParcelableArrayListExtra(key, value as ArrayList<out Parcelable>)
                else -> throw IllegalArgumentException("请扩充要传输的数据类型")
            }
        }
        SmartJump.from(this).startForResult(intent, callback)
    }

    /**
     * Any value not listed, null included, leaves the dialog open with no message.
     */
    private fun onStateChanged(integer: Int?) {
        when (integer) {
            1, 4 -> openPointPage()
            2, 6 -> {
                // With no listener set, these states neither notify nor dismiss.
                if (saveAddListener != null) {
                    saveAddListener!!.onSaveAdd(pointId)
                    dismiss()
                }
            }
            // The state name comes from the shared PointStateHelper field at the time the toast is
            // built.
            3 -> showToast("该客位为" + PointStateHelper.stateName + "状态，不允许加单")
            5 -> showToast("该客位为锁定状态，不允许加单")
            8 -> showToast("该客位为清扫状态，不允许加单")
        }
    }

    companion object {
        /**
         * The same key is used to write the id in newInstance and to read it in createViewModel.
         */
        private val pointIdKey = "key_point_id"
        fun getKeyName(): String {
            return pointIdKey
        }

        fun newInstance(pointId: Long): AddTempDialog {
            val bundle = Bundle()
            bundle.putLong(getKeyName(), pointId)
            val addDialog = AddTempDialog()
            addDialog.arguments = bundle
            return addDialog
        }
    }

}
