/*
 * Lets the user change a temporary point and hands the chosen id to a callback. newInstance puts a
 * point id in the arguments, and createViewModel copies it into pointId and builds the view model
 * that looks up the seat. initView pre-fills the seat's code and name. It opens
 * SelectGuestActivity to pick a new point, which updates pointId and the label. Confirm passes
 * pointId to the registered OnSaveAddInterface, so setOnSaveAddInterface must be called before the
 * user can tap it.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.changeitem.SelectGuestActivity
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.ViewModelFactory
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.databinding.DialogModifyTempPointBinding
import cn.com.pelribex.cy7.utils.SmartJump
import java.io.Serializable

class ModifyTempPointDialog : BaseBindingDialogFragment<DialogModifyTempPointBinding, ModifyTempPointViewModel>() {
    companion object {
        /**
         * newInstance stores the id under this key, and createViewModel reads it back from the
         * same key.
         */
        val key = "key_point_id"

        fun newInstance(keyPointId: Long): ModifyTempPointDialog {
            val args = Bundle()
            args.putLong(ModifyTempPointDialog.key, keyPointId)
            val fragment = ModifyTempPointDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater?): DialogModifyTempPointBinding {
        return DialogModifyTempPointBinding.inflate(inflater!!)
    }

    override fun createViewModel(): ModifyTempPointViewModel {
        val args = arguments
        // arguments is force-unwrapped, so the dialog must be created through newInstance or have
        // arguments set. If the key is missing, pointId becomes -1.
        pointId = args!!.getLong(ModifyTempPointDialog.key, -1L)
        val factory = ViewModelFactory(this.pointId)
        // The factory is given the point id. ViewModelProviders keeps one instance per fragment,
        // so the factory runs only when no instance exists yet.
        return ViewModelProviders.of(this, factory).get(ModifyTempPointViewModel::class.java)
    }

    override fun initView() {
        val seat = viewModel.seat

        binding.btnClose.setOnClickListener { dismiss() }

        binding.layoutSelectPoint.setOnClickListener {
            val resultCallback = object : SmartJump.ResultCallback {
                override fun onResult(resultIntent: Intent) {
                    // The cast requires a PointBean under that key. A missing extra yields null,
                    // and casting null to the non-null type throws.
                    pointBean = resultIntent.getSerializableExtra(SavaAddTempDialog.getKey()) as PointBean
                    pointId = pointBean.id

                    // For example, code "A1" and name "Gate" show as "A1-Gate".
                    binding.tvPoint.text = "${pointBean.code}-${pointBean.name}"
                    binding.ivDel.visibility = View.VISIBLE
                }
            }
            // pointId is read when the click happens, so the activity gets the current choice, or
            // -1 after the user clears it.
            val intentMap = mapOf<String, Any>(
                    Pair("flag", 2),
                    Pair("fromPointId", pointId))
            ///1.Intent传递参数
            val newIntent = Intent(context, SelectGuestActivity::class.java)
            // The Int flag matches the first branch. The Long pointId is neither Int, Double nor
            // String, so its boxed value goes through the Serializable overload.
            for ((extraKey, extraValue) in intentMap) {
                // Put each extra with the overload matching its runtime type
                @Suppress("UNCHECKED_CAST")
                when (extraValue) {
                    is Int -> newIntent.putExtra(extraKey, extraValue)
                    is Double -> newIntent.putExtra(extraKey, extraValue)
                    is String -> newIntent.putExtra(extraKey, extraValue)
                    is Serializable -> newIntent.putExtra(extraKey, extraValue)
                    is Parcelable -> newIntent.putExtra(extraKey, extraValue)
                    is ArrayList<*> -> newIntent.putParcelableArrayListExtra(extraKey, extraValue as ArrayList<out Parcelable>)
                    else -> throw IllegalArgumentException("\u8bf7\u6269\u5145\u8981\u4f20\u8f93\u7684\u6570\u636e\u7c7b\u578b")
                }
            }
            ///2.跳转跳转Activity和获取Activity返回的数据
            SmartJump.from(this).startForResult(
                    newIntent, resultCallback)
        }

        binding.btnCancel.setOnClickListener { dismiss() }

        binding.btnConfirm.setOnClickListener {
            // This throws if no listener was registered. It passes -1 when the selection was
            // cleared.
            onSaveAddInterface!!.onSaveAdd(pointId)
            dismiss()
        }

        // The listener gets this dialog so it can reset pointId.
        binding.ivDel.setOnClickListener(ModifyTempClearPointClickListener(binding, this, seat))

        if (seat != null) {
            // Only the label is pre-filled here, and pointId keeps the value taken from the
            // arguments.
            binding.tvPoint.text = "${seat!!.code}-${seat!!.name}"
            binding.ivDel.visibility = View.VISIBLE
        }
        binding.executePendingBindings()
    }

    /**
     * This field is written by createViewModel, by a picker result and by the clear listener.
     */
    var pointId: Long = -1L

    /**
     * This is replaced by each picker result.
     */
    var pointBean: PointBean = PointBean()
    private var onSaveAddInterface: OnSaveAddInterface? = null

    fun setOnSaveAddInterface(onSaveAddInterface: OnSaveAddInterface) {
        this.onSaveAddInterface = onSaveAddInterface
    }

    interface OnSaveAddInterface {
        fun onSaveAdd(pointId: Long)
    }
}
