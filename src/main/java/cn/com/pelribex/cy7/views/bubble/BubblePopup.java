package cn.com.pelribex.cy7.views.bubble;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup that shows a content view in a rounded bubble below its anchor; a touch outside closes it.
 */
public class BubblePopup {
    private View anchor;
    private PopupWindow popupWindow;

    public void setContent(View anchor, View content) {
        this.anchor = anchor;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.WHITE);
        bubble.setCornerRadius(8 * anchor.getResources().getDisplayMetrics().density);
        content.setBackground(bubble);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }
}
