/*
 * Draws a drawable divider after each child of a linear RecyclerView and reserves the same space
 * for it in the child's offsets. The divider can be left off the last item. getItemOffsets adds
 * the divider's intrinsic height (vertical) or width (horizontal) on the bottom or right edge.
 * onDraw then paints the drawable into exactly that strip, using each child's decorated bounds.
 * The two methods use mirrored conditions on the last position, so space and drawing stay in step.
 */
package cn.com.pelribex.cy7.base.adapter

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View

/**
 * showBottomDivider decides whether the last adapter item also gets a divider and the space for
 * it.
 */
class DividerItemDecoration2(context: Context, orientation: Int,divider:Drawable,showBottomDivider:Boolean) : RecyclerView.ItemDecoration() {
    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    private var divider: Drawable? = null
    private var orientation: Int = 0
    private val bounds = Rect()
    private val showBottomDivider = showBottomDivider

    init {
        // The theme's listDivider is read first, and the warning is logged only if the theme has
        // none. setDivider below then replaces it with the divider argument, so the drawable
        // actually used is always the one passed in.
        var attributes : TypedArray = context.obtainStyledAttributes(ATTRS)
        this.divider = attributes.getDrawable(0)
        if (this.divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this " + "DividerItemDecoration. Please set that attribute all call setDrawable()")
        }
        attributes.recycle()
        // Throws IllegalArgumentException for anything other than LinearLayoutManager.HORIZONTAL
        // or VERTICAL, so construction fails on a bad orientation.
        setOrientation(orientation)
        setDivider(divider)
    }


    /**
     * Sets the orientation for this divider. This should be called if
     * [RecyclerView.LayoutManager] changes orientation.

     * @param orientation [LinearLayoutManager.HORIZONTAL] or [LinearLayoutManager.VERTICAL]
     */
    fun setOrientation(orientation: Int) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL")
        }
        this.orientation = orientation
    }

    /**
     * Sets the [Drawable] for this divider.

     * @param divider Drawable that should be used as a divider.
     */
    fun setDivider(divider: Drawable?) {
        if (divider == null) {
            throw IllegalArgumentException("Drawable cannot be null.")
        }
        this.divider = divider
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager there are no laid-out children to measure, so nothing is drawn.
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent, state)
        } else {
            drawHorizontal(c, parent, state)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // save/restore keeps the padding clip below from affecting other drawing on the same
        // canvas.
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding, dividers span only the content area and are clipped to it. Otherwise
        // they run the full width of the RecyclerView.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        // Example: with 5 items, lastPosition is 4, so the child at adapter position 4 is skipped
        // unless showBottomDivider is set.
        val lastPosition = state.itemCount - 1
        for (i in 0..childCount - 1) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if(showBottomDivider || position < lastPosition){
                // Decorated bounds include the bottom offset added in getItemOffsets, so
                // bounds.bottom is the bottom of the reserved strip. For example, a bottom of 300
                // with a 2px divider gives a divider from 298 to 300. translationY is added so the
                // divider follows a child that is animating.
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val bottom = bounds.bottom + Math.round(child.translationY)
                val top = bottom - divider!!.intrinsicHeight
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    /**
     * Mirror of drawVertical on the other axis: dividers span the content height and sit at each
     * child's right edge.
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top,
                    parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount
        val lastPosition = state.itemCount - 1
        for (i in 0..childCount - 1) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if(showBottomDivider || position < lastPosition){
                parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
                // bounds.right already includes the right offset from getItemOffsets, so
                // subtracting intrinsicWidth places the divider inside that reserved strip.
                val right = bounds.right + Math.round(child.translationX)
                val left = right - divider!!.intrinsicWidth
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            val lastPosition = state.itemCount -1
            val position = parent.getChildAdapterPosition(view)
            // This is the complement of the draw condition (position < lastPosition). An item that
            // gets no divider therefore also gets no space.
            if(!showBottomDivider && position >= lastPosition){
                outRect.set(0, 0, 0, 0)
            }else{
                outRect.set(0, 0, 0, divider!!.intrinsicHeight)
            }
        } else {
            val lastPosition = state.itemCount -1
            val position = parent.getChildAdapterPosition(view)
            if(!showBottomDivider && position >= lastPosition){
                outRect.set(0, 0, 0, 0)
            }else{
                outRect.set(0, 0, divider!!.intrinsicWidth, 0)
            }
        }
    }
}
