/*
 * Lets the selection fragment report a chosen employee and confirmation to its host.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import cn.com.pelribex.cy7.bean.EmployeeItemBean

interface SelectEmployeeInterface {
    fun onEmployeeSelected(selectEmployee: EmployeeItemBean)
    fun onConfirm()
}
