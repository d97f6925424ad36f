/*
 * Process-wide holder for one nullable Int that any caller can set, read or reset.
 */
package cn.com.pelribex.cy7.activity.scan

object SelectedValueHolder {
    var selectedValue: Int? = null

    fun clearSelectedValue() {
        selectedValue = null
    }
}
