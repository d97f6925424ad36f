/*
 * Shows a text string in a bubble popup anchored to a view, with the text area height-capped and
 * scrollable.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.utils.ScreenUtils
import cn.com.pelribex.cy7.views.bubble.BubblePopup

class DetailPopupHelper {
    fun showDetail(context: Context, anchor: View, text: String) {
        // 加载布局
        val view = LayoutInflater.from(context).inflate(R.layout.layout_popup_detail, null)

        // 初始化内容
        val tvDetail = view.findViewById<TextView>(R.id.tv_detail)!!
        tvDetail.text = text
        // 最大高度
        tvDetail.maxHeight = ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dpToPx(50f)
        // Lets text beyond the cap scroll inside the TextView.
        tvDetail.movementMethod = ScrollingMovementMethod()

        // 显示弹窗
        val popup = BubblePopup()
        popup.setContent(anchor, view)
        popup.show()
    }
}
