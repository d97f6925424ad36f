/*
 * Base for the deposit detail tab fragments: initView gives each one the ItemPageViewModel from
 * createActivityViewModel, then hands the rest of setup to the subclass.
 */
package cn.com.pelribex.cy7.activity.main.deposit

import android.databinding.ViewDataBinding
import android.view.View
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageViewModel
import cn.com.pelribex.cy7.base.BaseBindingFragmentKt
import cn.com.pelribex.cy7.base.BaseViewModelKt

abstract class DepositDetailFragment<T : ViewDataBinding,
        V : BaseViewModelKt> : BaseBindingFragmentKt<T, V>() {
    var itemPageViewModel: ItemPageViewModel? = null

    override fun initView(view: View) {
        // The ViewModel is fetched before initDetailView runs, so subclasses can use it
        // there.
        itemPageViewModel = createActivityViewModel(ItemPageViewModel::class.java)
        initDetailView()
    }

    /**
     * Called from initView after itemPageViewModel has been assigned.
     */
    abstract fun initDetailView()

}
