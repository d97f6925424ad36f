/*
 * Builds a popup with three tappable entries and forwards each tap to a listener before closing
 * itself. Each visibility property stores the requested value and also pushes it to its view once
 * that view exists. The properties are declared above the init block, so their defaults are
 * already set when the constructor inflates the layout, and initWindow copies them onto the views.
 */
package cn.com.pelribex.cy7.activity.bill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BasePopupWindow

class MoreBillPopupWindow(context: Context) : BasePopupWindow(context) {
    private var makeUpView: View? = null
    private var resettleView: View? = null
    private var chargebackView: View? = null

    var makeUpVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            makeUpView?.visibility = value
        }

    var resettleVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            resettleView?.visibility = value
        }

    /**
     * Unlike the other two entries, chargeback starts hidden until a caller sets this to
     * View.VISIBLE.
     */
    var chargebackVisibility: Int = View.GONE
        set(value) {
            field = value
            chargebackView?.visibility = value
        }

    var listener: BillPopupListener? = null

    init {
        initWindow()
    }

    private fun initWindow() {
        val popView = LayoutInflater.from(context).inflate(R.layout.popup_more_bill, null, false)
        contentView = popView

        makeUpView = popView.findViewById(R.id.tv_make_up_the_bill)
        makeUpView!!.visibility = makeUpVisibility
        // The listener is read at tap time, so it may be assigned after construction; with no
        // listener, a tap still dismisses the popup.
        makeUpView!!.setOnClickListener {
            listener?.onMakeUp()
            dismiss()
        }

        resettleView = popView.findViewById(R.id.tv_resettle)
        resettleView!!.visibility = resettleVisibility
        resettleView!!.setOnClickListener {
            listener?.onResettle()
            dismiss()
        }

        chargebackView = popView.findViewById(R.id.tv_chargeback)
        chargebackView!!.visibility = chargebackVisibility
        chargebackView!!.setOnClickListener {
            listener?.onChargeback()
            dismiss()
        }
    }
}
