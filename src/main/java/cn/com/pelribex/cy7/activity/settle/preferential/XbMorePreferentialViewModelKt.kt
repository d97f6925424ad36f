package cn.com.pelribex.cy7.activity.settle.preferential

import android.app.Application
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.View
import cn.com.pelribex.cy7.base.BaseViewModelKt

/**
 * View model of the Xiabu discount page (fragment_more_preferential_xb). Written from its callers:
 * FragmentMorePreferentialBinding reads the empty-state and panel visibilities and the empty text.
 */
class XbMorePreferentialViewModelKt(application: Application) : BaseViewModelKt(application) {

    /** Visibility of the empty-state view and its tip. */
    val emptyVisibility = ObservableInt(View.GONE)

    /** Tip shown in the empty state. */
    val emptyText = ObservableField<String>()

    /** Visibility of the discount panel and its placeholder. */
    val panelVisibility = ObservableInt(View.VISIBLE)
}
