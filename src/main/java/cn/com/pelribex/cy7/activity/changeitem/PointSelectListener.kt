/*
 * Callback receiving the PointBean a user selects.
 */
package cn.com.pelribex.cy7.activity.changeitem

import cn.com.pelribex.cy7.bean.PointBean

interface PointSelectListener {
    fun onPointSelected(point: PointBean)
}
