/*
 * Callback for a tap that picks one item from the list.
 */
package cn.com.pelribex.cy7.activity.spelling;

import cn.com.pelribex.cy7.bean.RightItemBean;

public interface RightItemListener {

    void onItemSelected(RightItemBean rightItemBean);

}
