/*
 * Tells whether a touch falls outside an EditText's bounds in window coordinates. A null view or
 * any other kind of view gives false.
 */
package cn.com.pelribex.cy7.utils

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

object EditTextTouchHelper {
    @JvmStatic
    fun isTouchOutsideEditText(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // The bounds are exclusive: with left 100 and width 200, only 100 < x < 300 counts as
            // inside, so a touch on an edge counts as outside.
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }
}
