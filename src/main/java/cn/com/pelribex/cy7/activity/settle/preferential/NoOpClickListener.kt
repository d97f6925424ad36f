/*
 * A single shared click listener that ignores every click.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // 这里不做任何操作
    }
}
