/*
 * A vertical tab label: a centred TextView with a coloured underline below it, both created in
 * code. Size, colours, margin and initial state come from XML attributes, or from the same
 * defaults when the view is built without attributes. setChecked then switches the text colour and
 * shows or hides the line.
 */
package cn.com.pelribex.cy7.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.utils.ScreenUtils;

public class IndicatorTextView extends LinearLayout {
    private TextView textView;
    private View indicatorLine;

    private boolean checked;
    private String text;

    private int checkedColor;
    private int uncheckedColor;
    private int textSize;

    private int topMargin;
    private int lineHeight;

    public IndicatorTextView(Context context) {
        super(context);
        init(null);
    }

    public IndicatorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Code-only construction: text stays null, and the defaults match those used for absent
        // XML attributes.
        if (attrs == null) {
            checked = false;
            topMargin = ScreenUtils.dpToPx(5);
            lineHeight = ScreenUtils.dpToPx(2);
            checkedColor = Color.parseColor("#fed434");
            uncheckedColor = Color.parseColor("#ffffff");
            textSize = ScreenUtils.dpToPx(16);
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IndicatorTextView);
            text = a.getString(R.styleable.IndicatorTextView_indicatorText);
            checked = a.getBoolean(R.styleable.IndicatorTextView_indicatorChecked, false);
            topMargin = a.getDimensionPixelSize(R.styleable.IndicatorTextView_indicatorLineMarginTop, ScreenUtils.dpToPx(5));
            lineHeight = a.getDimensionPixelSize(R.styleable.IndicatorTextView_indicatorLineHeight, ScreenUtils.dpToPx(2));
            checkedColor = a.getColor(R.styleable.IndicatorTextView_indicatorCheckedColor, Color.parseColor("#fed434"));
            uncheckedColor = a.getColor(R.styleable.IndicatorTextView_indicatorUncheckedColor, Color.parseColor("#ffffff"));
            // getDimensionPixelSize already returns pixels, which is why initText sets the size
            // with COMPLEX_UNIT_PX.
            textSize = a.getDimensionPixelSize(R.styleable.IndicatorTextView_indicatorTextSize, ScreenUtils.dpToPx(16));
            a.recycle();
        }

        // Order matters: the text is added first so the line sits beneath it in the vertical
        // layout.
        initText();
        initLine();
    }

    private void initLine() {
        indicatorLine = new View(getContext());
        // Full width, so the underline spans the whole view.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight);
        lp.topMargin = topMargin;
        indicatorLine.setLayoutParams(lp);
        // The line always uses checkedColor; only its visibility follows the state.
        indicatorLine.setBackgroundColor(checkedColor);
        addView(indicatorLine);
        // INVISIBLE rather than GONE keeps the line's height and margin, so the view does not
        // change size when toggled.
        indicatorLine.setVisibility(checked ? VISIBLE : INVISIBLE);
    }

    private void initText() {
        textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        textView.setTextColor(checked ? checkedColor : uncheckedColor);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        addView(textView);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (indicatorLine != null) indicatorLine.setVisibility(checked ? VISIBLE : INVISIBLE);
        if (textView != null) textView.setTextColor(checked ? checkedColor : uncheckedColor);
    }
}
