package cn.com.pelribex.cy7.activity.sideorder

import android.app.Application
import android.databinding.ObservableField
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.BaseViewModel
import cn.com.pelribex.cy7.utils.AppPrefs

/**
 * Search-box view model of SideOrderSearchFragment (bound as sideOrderSearchViewModel): the hint
 * depends on whether the system keyboard is in use.
 */
class SideOrderSearchViewModel(application: Application) : BaseViewModel(application) {
    @JvmField
    val hint = ObservableField<String>()

    init {
        hint.set(if (AppPrefs.isUseSysKeyboard()) getString(R.string.input_code_pinyin_name) else getString(R.string.input_code_pinyin))
    }
}
