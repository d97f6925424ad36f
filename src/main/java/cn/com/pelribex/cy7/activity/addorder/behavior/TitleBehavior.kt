/*
 * Moves the attached view so its bottom edge meets the top of a RecyclerView sibling, never
 * pushing it above its laid-out position.
 */
package cn.com.pelribex.cy7.activity.addorder.behavior

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View

class TitleBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    private val offset = -1
    private var headerHeight = 0f
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Any RecyclerView in the same CoordinatorLayout counts as a dependency, so its moves
        // drive onDependentViewChanged.
        return dependency is RecyclerView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (headerHeight == 0f) {
            headerHeight = child.height.toFloat()
        }
        //偏移量
        var offset = dependency.y - child.height

        // A list at y 300 with a 100-high view gives translationY 200. A list at y 80 gives -20,
        // clamped to 0.
        if (offset < 0) {
            offset = 0f
        }
        /**
         *处理偏移的Y的距离
         */
        child.translationY = offset
        return true
    }
}
