/*
 * A TextView that draws its text struck through.
 */
package cn.com.pelribex.cy7.views;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 带有划线的TextView
 */
public class DrawLineTextView extends AppCompatTextView {
    public DrawLineTextView(Context context) {
        this(context,null);
    }

    public DrawLineTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DrawLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setFlags replaces the paint's whole flag set, so only strike-through and anti-alias
        // remain; this runs once, at construction.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }
}
