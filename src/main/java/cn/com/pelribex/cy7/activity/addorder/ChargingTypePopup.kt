/*
 * Shows a popup offering fixed-amount or consumption-ratio charging and reports the tapped choice
 * to a listener before closing. The init block inflates the layout and wires both clicks, and the
 * handlers read the listener only when tapped, so setListener may be called any time before then.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BasePopupWindow

/**
 * 收费方式选择弹窗
 *
 * @constructor 创建收费方式选择弹窗
 * @param context 上下文
 */
class ChargingTypePopup(context: Context) : BasePopupWindow(context) {
    
    /**
     * 收费方式选择监听器接口
     */
    interface OnChargingTypeListener {
        /**
         * 选择固定金额收费
         */
        fun onFixedAmountClick()
        
        /**
         * 选择消费比例收费
         */
        fun onConsumptionRatioClick()
    }
    
    /**
     * Nullable; with no listener set, a tap only dismisses the popup.
     */
    private var listener: OnChargingTypeListener? = null

    init {
        initWindow()
    }

    /**
     * 初始化窗口
     */
    private fun initWindow() {
        // 加载布局
        val view = LayoutInflater.from(context).inflate(R.layout.popup_charging_type, null, false)
        setContentView(view)
        
        // 初始化点击事件
        view.findViewById<TextView>(R.id.tv_fixed_amount)!!.setOnClickListener {
            listener?.onFixedAmountClick()
            // The callback runs before dismiss, so the listener acts while the popup is still
            // shown.
            dismiss()
        }
        
        view.findViewById<TextView>(R.id.tv_consumption_ratio)!!.setOnClickListener {
            listener?.onConsumptionRatioClick()
            dismiss()
        }
    }
    
    /**
     * 设置收费方式选择监听器
     */
    fun setListener(listener: OnChargingTypeListener?) {
        this.listener = listener
    }
}
