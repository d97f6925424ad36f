/*
 * Makes the text scale uniformly to fit the view by turning on the support library's auto-size,
 * with its default bounds, at construction.
 */
package cn.com.pelribex.cy7.views;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView whose text size shrinks to fit its bounds.
 */
public class AutoTextView extends AppCompatTextView {

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set here so that both creation in code and XML inflation get it, since the one-argument
        // constructor delegates to this one.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
