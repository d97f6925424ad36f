/*
 * Reports the chosen resettle reason; the bean may be null.
 */
package cn.com.pelribex.cy7.activity.bill

interface ResettleReasonCallback {
    fun onReasonSelected(bean: ResettleReasonBean?)
}
