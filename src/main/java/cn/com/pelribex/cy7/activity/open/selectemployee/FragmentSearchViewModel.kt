/*
 * Holds the data-bound hint for the search field, set once at construction to a fixed prompt
 * string.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import android.app.Application
import android.databinding.ObservableField
import cn.com.pelribex.cy7.base.BaseViewModel

class FragmentSearchViewModel(application: Application) : BaseViewModel(application) {
    val hint:ObservableField<String> = ObservableField()

    init {
        hint.set("请输入员工编号/名称")
    }
}
