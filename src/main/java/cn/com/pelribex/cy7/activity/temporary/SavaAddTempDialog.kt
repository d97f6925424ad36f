/*
 * Lets the user pick a seat, then either saves a remark against it or adds an order once the
 * seat's state is checked. Picking a seat launches SelectGuestActivity and keeps the returned
 * PointBean. The add button asks SaveAddTempViewModel for the seat's state, and the observer on
 * pointStateLiveData then submits at once, opens the table first through OpenPointActivity, or
 * refuses with a toast. Results leave only through OnSaveAddInterface, so setOnSaveAddInterface
 * must be called before save or add can finish, or the !! dereference throws.
 */
package cn.com.pelribex.cy7.activity.temporary

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.activity.changeitem.SelectGuestActivity
import cn.com.pelribex.cy7.activity.point.OpenPointActivity
import cn.com.pelribex.cy7.base.BaseBindingDialogFragment
import cn.com.pelribex.cy7.bean.PointBean
import cn.com.pelribex.cy7.databinding.DialogSaveAddTempBinding
import cn.com.pelribex.cy7.utils.PointStateHelper
import cn.com.pelribex.cy7.utils.SmartJump
import java.io.Serializable

class SavaAddTempDialog : BaseBindingDialogFragment<DialogSaveAddTempBinding, SaveAddTempViewModel>() {

    private var saveAddListener: OnSaveAddInterface? = null
    /**
     * The currently chosen seat. The picker result replaces it, and clearing sets its id to -1,
     * which the add button treats as no seat chosen.
     */
    var pointBean = PointBean()

    /**
     * submitOrder runs only after a seat state check passes. submitOrderAndDismiss runs from the
     * save button with no check, even when the id is -1.
     */
    interface OnSaveAddInterface {
        fun submitOrder(intro: String, pointId: Long)
        fun submitOrderAndDismiss(intro: String, pointId: Long)
    }

    companion object Factory {
        /**
         * The extra key under which the seat picker's result intent must hold a PointBean, exposed
         * through getKey().
         */
        private var keyPoint = "key_point"
        private const val KEY_POINT_ID = "key_point_id"
        fun getKey() = keyPoint

        fun newInstance() = SavaAddTempDialog()
    }
    fun setOnSaveAddInterface(onSaveAddInterface:OnSaveAddInterface){
        saveAddListener = onSaveAddInterface
    }

    override fun createBinding(inflater: LayoutInflater?): DialogSaveAddTempBinding {
        return DialogSaveAddTempBinding.inflate(inflater!!)
    }

    override fun createViewModel(): SaveAddTempViewModel {
        return ViewModelProviders.of(this)[SaveAddTempViewModel::class.java]
    }

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        binding.btnCancel.setOnClickListener { dismiss() }


        binding.layoutSeat.setOnClickListener {
            val data = mapOf<String, Any?>("flag" to 2)
            val callback = object : SmartJump.ResultCallback {
                override fun onResult(intent: Intent) {
                    // The cast throws if the result carries no PointBean under this key.
                    val serializableExtra =
                        intent.getSerializableExtra(getKey()) as PointBean
                    pointBean = serializableExtra
                    // Shows code and name joined by a dash: for example, code A01 and name Hall
                    // give A01-Hall.
                    binding.tvSeat.text = pointBean.code + "-" + pointBean.name
                    binding.ivDel.visibility = View.VISIBLE
                }
            }
            //注意：第一个参数是上下文，第二个参数是具体Activity的字节码。
            val intent = Intent(context, SelectGuestActivity::class.java)
            //按值的类型把参数放入Intent
            for (entry in data.entries) {
                // Each extra goes through the putExtra overload that matches its runtime type, and
                // a null value or an unlisted type reaches else and throws. Here flag 2 is an Int.
                when (entry.value) {
                    is Int -> intent.putExtra(entry.key, entry.value as Int)
                    is Double -> intent.putExtra(entry.key, entry.value as Double)
                    is String -> intent.putExtra(entry.key, entry.value as String)
                    is Serializable -> intent.putExtra(entry.key, entry.value as Serializable)
                    is Parcelable -> intent.putExtra(entry.key, entry.value as Parcelable)
                    is ArrayList<*> -> intent.putParcelableArrayListExtra(entry.key, entry.value as ArrayList<out Parcelable>)
                    else -> throw IllegalArgumentException("请扩充要传输的数据类型")
                }
            }
            SmartJump.from(this@SavaAddTempDialog)
                .startForResult(intent, callback)//注意这里不用startActivity()
        }


        binding.btnAddOrder.setOnClickListener {
            //假如已选择了客位
            if (pointBean.id != -1L) {
                //查询当前选择的是哪个点位状态
                val model = viewModel as SaveAddTempViewModel
                // The state arrives asynchronously through pointStateLiveData and is handled by
                // the observer registered below.
                model.queryPointState(pointBean.id)
            } else {
                showToast("必须选择客位")
            }
        }
        binding.btnSave.setOnClickListener {
            saveAddListener!!.submitOrderAndDismiss(binding.etRemark.text.toString(), pointBean.id)
            this@SavaAddTempDialog.dismiss()

        }

        //清空选择的点位
        binding.ivDel.setOnClickListener {
            // Only the id is reset; the other PointBean fields keep the old seat's values until
            // another pick replaces the object.
            pointBean.id = -1
            binding.tvSeat.text = ""
            binding.ivDel.visibility = View.GONE
        }
        // Applies pending binding changes now instead of waiting for the next frame.
        binding.executePendingBindings()

        (viewModel as SaveAddTempViewModel).pointStateLiveData.observe(this, Observer {
            // Codes 1 and 4 open the table first, 2 and 6 submit directly, and 3, 5 and 8 are
            // refused with a toast. Any other code is ignored and leaves the dialog open.
            when (it) {
                1, 4 -> {
                    jumpToOpenPoint()
                }
                2, 6 -> {
                    saveAddListener!!.submitOrder(binding.etRemark.text.toString(), pointBean.id)
                    dismiss()
                }
                3 -> {
                    showToast("该客位为${PointStateHelper.stateName}状态，不允许加单")
                }
                5 -> {
                    showToast("该客位为锁定状态，不允许加单")
                }
                8 -> {
                    showToast("该客位为清扫状态，不允许加单")
                }
                else -> {
                }
            }
        })

    }

    @Suppress("UNCHECKED_CAST")
    private fun jumpToOpenPoint() {
        //跳转到点位页面开台
        val data = mapOf<String, Any?>(
            KEY_POINT_ID to pointBean.id,
            "key_point_name" to pointBean.name,
            "jumpflag" to TempOrderActivity.getFlag()
        )
        // Whatever the returned intent holds, coming back from OpenPointActivity submits the order
        // with the current remark and closes the dialog.
        val callback = object : SmartJump.ResultCallback {
            override fun onResult(intent: Intent) {
                saveAddListener!!.submitOrder(binding.etRemark.text.toString(), pointBean.id)
                this@SavaAddTempDialog.dismiss()
            }
        }
        //注意：第一个参数是上下文，第二个参数是具体Activity的字节码。
        val intent = Intent(context, OpenPointActivity::class.java)
        //按值的类型把参数放入Intent
        for (entry in data.entries) {
            // pointBean.id is a Long, so it skips the Int, Double and String branches and is
            // stored through the Serializable overload.
            when (entry.value) {
                is Int -> intent.putExtra(entry.key, entry.value as Int)
                is Double -> intent.putExtra(entry.key, entry.value as Double)
                is String -> intent.putExtra(entry.key, entry.value as String)
                is Serializable -> intent.putExtra(entry.key, entry.value as Serializable)
                is Parcelable -> intent.putExtra(entry.key, entry.value as Parcelable)
                is ArrayList<*> -> intent.putParcelableArrayListExtra(entry.key, entry.value as ArrayList<out Parcelable>)
                else -> throw IllegalArgumentException("请扩充要传输的数据类型")
            }
        }
        SmartJump.from(this@SavaAddTempDialog)
            .startForResult(intent, callback)//注意这里不用startActivity()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
