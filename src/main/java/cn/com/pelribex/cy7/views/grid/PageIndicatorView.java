package cn.com.pelribex.cy7.views.grid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots under a paged grid (PagerGridLayoutManager): one dot per page, the current page's
 * dot highlighted. Written from its callers: initIndicator, setCurrentPage, getCurrentPage.
 */
public class PageIndicatorView extends LinearLayout {
    private static final int SELECTED = Color.parseColor("#FF9000");
    private static final int UNSELECTED = Color.parseColor("#D8D8D8");
    private int currentPage;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows pageCount dots (none for fewer than two pages) with the page current one selected. */
    public void initIndicator(int pageCount, int current) {
        removeAllViews();
        if (pageCount > 1) {
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < pageCount; i++) {
                View dot = new View(getContext());
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(size / 2, 0, size / 2, 0);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                dot.setBackground(shape);
                addView(dot, params);
            }
        }
        setCurrentPage(current);
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == page ? SELECTED : UNSELECTED);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
