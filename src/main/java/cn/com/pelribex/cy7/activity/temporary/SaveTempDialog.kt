/*
 * Dialog fragment for entering a remark and picking a seat before saving. newInstance stores the
 * seat id and remark in the arguments, and initViewModel reads them back and builds a
 * SaveTempViewModel that looks up the starting seat. initView then fills the fields and wires the
 * buttons. The seat id lives in pointId, with -1 meaning no seat, and ClearClickListener and
 * SaveClickListener share it through the getters and setters. Picking a seat opens
 * SelectGuestActivity for a result, and saving reports the remark and seat id through
 * OnSaveListener.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.changeitem.SelectGuestActivity
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.base.ViewModelFactory
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.databinding.DialogSaveTempBinding
import cn.com.pelribex.cy7.utils.SmartJump
import java.io.Serializable
import java.util.ArrayList

/**
 * 填写备注、选择座位后保存的对话框
 */
class SaveTempDialog : BaseBindingDialogFragment<ViewDataBinding, BaseViewModel>() {

    companion object Factory {
        private val keyPointId = "key_point_id"
        private val keyTempRemark = "key_temp_remark"

        fun getKeyPointId(): String {
            return keyPointId
        }

        fun getKeyTempRemark(): String {
            return keyTempRemark
        }

        /**
         * The cast succeeds because createBinding returns a DialogSaveTempBinding.
         */
        fun getBinding(dialog: SaveTempDialog): DialogSaveTempBinding {
            return (dialog.binding as DialogSaveTempBinding)
        }

        /**
         * Stays null until setOnSaveListener is called, so callers must handle null.
         */
        fun getOnSaveListener(dialog: SaveTempDialog): OnSaveListener? {
            return (dialog.onSaveListener)
        }

        /**
         * initViewModel reads these arguments back, and a dialog created without them fails there
         * on arguments!!.
         */
        fun newInstance(pointId: Long,tempRemark: String): SaveTempDialog {
            val bundle = Bundle().apply {
                putLong(getKeyPointId(), pointId)
                putString(getKeyTempRemark(), tempRemark)
            }
            val dialog = SaveTempDialog().apply {
                arguments = bundle
            }
            return dialog
        }
    }

    override fun createBinding(inflater: LayoutInflater?): ViewDataBinding {
        return inflateBinding(inflater)
    }

    override fun createViewModel(): BaseViewModel {
        return initViewModel()
    }

    /** 选择的座位id */
    private var pointId: Long = -1
    /**
     * Filled from the arguments in initViewModel and shown in the remark box by initView. It is
     * empty when the argument is missing.
     */
    private var remark:String = ""
    /**
     * Set only from the seat picker's result, and its id is then copied into pointId.
     */
    private var pointBean: PointBean = PointBean()

    fun setPointId(pointId: Long) {
        this.pointId = pointId
    }

    fun getPointId(): Long {
        return pointId
    }

    fun setPointBean(pointBean: PointBean) {
        this.pointBean = pointBean
    }

    fun getPointBean(): PointBean {
        return pointBean
    }

    /** 整个view的初始化和事件绑定 */
    override fun initView() {
        val binding = this.binding as DialogSaveTempBinding
        binding.layoutSeat.setOnClickListener {
            // flag 2 is an Int and takes the Int branch. The Long seat id (for example -1 when no
            // seat is chosen) matches no earlier branch, so it is put as Serializable, because a
            // boxed Long is Serializable.
            val params = mapOf<String, Any>(Pair("flag", 2), Pair("fromPointId", this.getPointId()))
            val intent = Intent(context, SelectGuestActivity::class.java)
            // 按值的类型放入Intent
            for ((key, value) in params) {
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is ArrayList<*> -> intent.putParcelableArrayListExtra(key, value as ArrayList<out Parcelable>)
                    else -> throw IllegalArgumentException("\u8bf7\u6269\u5145\u8981\u4f20\u8f93\u7684\u6570\u636e\u7c7b\u578b")
                }
            }
            // On result, the returned PointBean becomes the chosen seat. Its id goes into pointId
            // and the text shows code-name, for example code A1 and name Window give A1-Window.
            SmartJump.from(this).startForResult(intent, SmartJump.ResultCallback { data ->
                setPointBean(data.getSerializableExtra(SavaAddTempDialog.getKey()) as PointBean)
                setPointId(getPointBean().id)
                getBinding(this).tvSeat.setText("${getPointBean().code}-${getPointBean().name}")
                getBinding(this).ivDel.visibility = View.VISIBLE
            })
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        // Both listeners hold this dialog and read or write its seat id through getPointId and
        // setPointId.
        binding.btnSave.setOnClickListener(SaveClickListener(binding,this))
        binding.ivDel.setOnClickListener(ClearClickListener(binding,this))
        binding.etRemark.setText(remark)
        // Relies on viewModel being the SaveTempViewModel from createViewModel. With no stored
        // seat, tvSeat keeps its layout text and only the delete icon is hidden.
        val seat = (viewModel as SaveTempViewModel).getSeat()
        if (seat == null) {
            binding.ivDel.visibility = View.GONE
        } else {
            binding.tvSeat.setText("${seat.code}-${seat.name}")
            binding.ivDel.visibility = View.VISIBLE
        }
        // Applies the pending data-binding changes at once instead of on the next frame.
        binding.executePendingBindings()
    }

    protected fun initViewModel(): SaveTempViewModel {
        // Defaults to -1, the no-seat value, when the argument is missing. remark stays empty
        // until this runs, so initView depends on it having run first.
        pointId = arguments!!.getLong(keyPointId, -1)
        remark = arguments!!.getString(keyTempRemark) ?: ""
        return ViewModelProviders.of(
                this, ViewModelFactory(pointId)
        ).get(SaveTempViewModel::class.java)
    }

    protected fun inflateBinding(inflater: LayoutInflater?):DialogSaveTempBinding{
        // The inflater must be non-null, or this throws.
        return DialogSaveTempBinding.inflate(inflater!!)
    }

    /**
     * Receives the remark text and seat id on save, and seatId is -1 when no seat is chosen.
     */
    interface OnSaveListener{
        fun onSave(remark: String, seatId: Long)
    }

    private var onSaveListener: OnSaveListener? = null

    fun setOnSaveListener(onSaveInterface: OnSaveListener) {
        this.onSaveListener = onSaveInterface
    }
}
