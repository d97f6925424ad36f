/*
 * Stores a title and a checked flag for use as a CheckableItem, where callers set both through the
 * setters and CheckableItem readers only query them.
 */
package cn.com.pelribex.cy7.activity.setting.item;

import cn.com.pelribex.cy7.views.CheckableItem;

public class RadioOption implements CheckableItem {
    private String title;
    /**
     * Starts as false until setChecked is called.
     */
    private boolean checked;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
