/*
 * Extends the support library's divider decoration so the divider drawable is supplied at
 * construction instead of taken from the theme.
 */
package cn.com.pelribex.cy7.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;

public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context, int orientation, Drawable drawable) {
        super(context, orientation);
        setDrawable(drawable);
    }
}
