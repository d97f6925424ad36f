/*
 * Keeps the attached view placed just below a LinearLayout sibling, so it follows that header as
 * the header is translated up or down.
 */
package cn.com.pelribex.cy7.activity.addorder.behavior

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class RecyclerBehavior(context: Context?, attrs: AttributeSet?) : HeaderScrollingViewBehavior(context, attrs) {
    /**
     * 表示child应该依附于LinearLayout
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is LinearLayout
    }

    override fun findHeader(views: MutableList<View>): View? {

        // Returns the first LinearLayout in list order, ignores any later ones, and returns null
        // when the list holds none.
        views.forEach { subView ->
            if (subView is LinearLayout) return subView
        }
        return null
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // This is the header's bottom edge after translation. Height 200 with translationY -50
        // gives 150, while -250 gives -50, which the check below clamps to 0.
        val y = dependency.height.plus(dependency.translationY)
        if (y < 0) {
            child.y = 0f
        } else {
            //把依附这个title的，它的子布局的Y轴进行设置
            child.y = y
        }
        return true
    }
}
