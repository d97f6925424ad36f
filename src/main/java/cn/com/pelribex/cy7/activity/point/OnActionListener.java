/*
 * Single no-argument callback that signals an action has happened, with no result passed back.
 */
package cn.com.pelribex.cy7.activity.point;

public interface OnActionListener {
    void onAction();
}
