/*
 * Base for the item detail pages. initView fetches the activity-scoped ItemPageViewModel before
 * calling initViews, so subclasses can read it there. Each page implements the suspend saveData to
 * write its results.
 */
package cn.com.pelribex.cy7.activity.addorder.item

import android.databinding.ViewDataBinding
import android.view.View
import cn.com.pelribex.cy7.base.BaseBindingFragmentKt
import cn.com.pelribex.cy7.base.BaseViewModelKt

abstract class AbsDetailFragment<T : ViewDataBinding, V : BaseViewModelKt> : BaseBindingFragmentKt<T, V>() {

    open var pageViewModel: ItemPageViewModel? = null

    override fun initView(view: View) {
        pageViewModel = createActivityViewModel(ItemPageViewModel::class.java)

        initViews()
    }

    open fun onItemIdChanged(itemId: Long) {
    }

    abstract fun initViews()

    abstract suspend fun saveData()
}
