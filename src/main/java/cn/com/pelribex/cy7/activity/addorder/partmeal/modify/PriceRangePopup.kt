/*
 * A bottom-style popup that shows a reference price and lets the user edit a lower and an upper
 * price. Both fields start with the constructor bounds in two-decimal form. On confirm, both
 * fields must be non-empty and parse as doubles. A valid pair is passed to the optional
 * PriceRangeListener and the popup closes; otherwise a toast is shown and the popup stays open.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal.modify

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BasePopupWindow
import cn.com.pelribex.cy7.utils.DensityUtils
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

class PriceRangePopup(
    context: Context,
    private val price: Double,
    private val lowerPrice: Double,
    private val upperPrice: Double
) : BasePopupWindow(context) {

    /**
     * Null until setListener is called; with no listener, a valid confirm still dismisses the
     * popup but reports nothing.
     */
    private var listener: PriceRangeListener? = null

    fun getListener(): PriceRangeListener? {
        return listener
    }

    fun setListener(listener: PriceRangeListener) {
        this.listener = listener
    }

    init {
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.popup_part_new_modify, null, false)
        contentView = view
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = DensityUtils.dpToPx(330)
        // Focusable so the two EditTexts can take keyboard input inside the popup window.
        isFocusable = true
        // Touches outside do not close the popup, so iv_close or a valid confirm are the only ways
        // out here.
        isOutsideTouchable = false
        val et_lower = view.findViewById<EditText>(R.id.et_lower)!!
        val et_upper = view.findViewById<EditText>(R.id.et_upper)!!
        et_lower.setText(formatNumberTwoDecimals(lowerPrice))
        et_upper.setText(formatNumberTwoDecimals(upperPrice))
        val tv_price = view.findViewById<TextView>(R.id.tv_price)!!
        tv_price.text = NumberFormatUtils.formatTwoDecimalsTrimmed(price)

        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.bt_sure)!!
            .setOnClickListener {
                val lowerText = et_lower.getText()
                val upperText = et_upper.getText()
                if (lowerText == null || lowerText.isEmpty() || upperText == null || upperText.isEmpty() ||
                    lowerText.toString().toDoubleOrNull() == null || upperText.toString().toDoubleOrNull() == null) {
                    Toast.makeText(
                        context,
                        "请输入价格区间",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    listener?.onConfirm(lowerText.toString().toDouble(), upperText.toString().toDouble())
                    dismiss()
                }
            }
    }

    /**
     * Only delegates to PopupWindow, so behaviour is unchanged.
     */
    override fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

    interface PriceRangeListener {
        fun onConfirm(lower: Double, upper: Double)
    }
}
