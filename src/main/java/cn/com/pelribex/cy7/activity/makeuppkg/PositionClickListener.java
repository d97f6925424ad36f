/*
 * Callback carrying the adapter position of a tapped item.
 */
package cn.com.pelribex.cy7.activity.makeuppkg;

public interface PositionClickListener {
    void onPositionClick(int position);
}
