/*
 * Prepares the select screen's labels when the view model is built: a current-employee label and
 * the fixed search hint.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import android.app.Application
import android.databinding.ObservableField
import android.text.TextUtils
import cn.com.pelribex.cy7.base.BaseViewModel

class FragmentSelectViewModel(application: Application, employeeCode: String) : BaseViewModel(application) {
    val employeeLabel: ObservableField<String> =  ObservableField()
    val hint: ObservableField<String> = ObservableField()

    init {
        // The name lookup runs synchronously in init; employeeLabel stays unset when the code is
        // empty or no non-empty name comes back.
        if (!TextUtils.isEmpty(employeeCode)) {
            val employee = database.employeeDao().queryNameByCode(employeeCode)
            if (!TextUtils.isEmpty(employee)) {
                employeeLabel.set("当前员工：$employee")
            }
        }
        hint.set("请输入员工编号/名称")
    }
}
