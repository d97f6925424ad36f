package cn.com.pelribex.cy7.views.cclayout;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

/**
 * ConstraintLayout that clips its children to the outline of its background, so a rounded
 * background gives rounded corners.
 */
public class RCConstraintLayout extends ConstraintLayout {

    public RCConstraintLayout(Context context) {
        this(context, null);
    }

    public RCConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
