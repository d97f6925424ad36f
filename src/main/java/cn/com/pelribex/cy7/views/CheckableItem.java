package cn.com.pelribex.cy7.views;

/**
 * A row of RadioListDialog: its text and whether it is the chosen one.
 */
public interface CheckableItem {
    String getTitle();

    boolean isChecked();
}
