/*
 * Popup menu with a refresh entry and a manage entry. Each entry reports the tap to the
 * MoreMenuListener and then closes the popup. The content view is inflated and wired once, during
 * construction.
 */
package cn.com.pelribex.cy7.activity.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BasePopupWindow

class MoreMenuPopup(context: Context?) : BasePopupWindow(context) {

    /**
     * Stays null until setListener is called, so taps made before that only dismiss the popup.
     */
    private var listener: MoreMenuListener? = null


    init {
        initWindow()
    }

    private fun initWindow() {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_more_main, null, false)
        contentView = view
        // The listener is called before dismiss, so a listener that reads popup state still sees
        // it open.
        view.findViewById<View>(R.id.tv_refresh)!!.setOnClickListener {
            this.listener?.onRefresh()
            dismiss()
        }
        view.findViewById<View>(R.id.tv_manager)!!.setOnClickListener {
            this.listener?.onManage()
            dismiss()
        }
    }

    fun setListener(listener: MoreMenuListener?) {
        this.listener = listener
    }

}
