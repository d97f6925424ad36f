/*
 * Base popup that sizes itself to its content, takes focus and draws a transparent background.
 * During construction it asks subclasses once whether a touch outside should dismiss it.
 */
package cn.com.pelribex.cy7.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出对话框基础类
 */
public class BasePopupWindow extends PopupWindow {
    protected Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        initWindow();
    }

    /**
     * 初始化Window
     */
    private void initWindow() {
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // This runs from the constructor, before subclass fields are initialised, so an override
        // must return a value that does not depend on its own fields.
        this.setOutsideTouchable(shouldDismissOnOutsideTouch());
        this.setFocusable(true);
        //设置背景为透明色
        this.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 是否允许点击PopupWindow之外的位置关闭PopupWindow
     */
    protected boolean shouldDismissOnOutsideTouch() {
        return false;
    }
}
