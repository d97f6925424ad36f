/*
 * Supplies the constructor's layout id to BaseBindingActivity and keeps a private, lazily fetched
 * default MMKV instance.
 */
package cn.com.pelribex.cy7.base

import android.databinding.ViewDataBinding
import com.tencent.mmkv.MMKV

abstract class BaseBindingActivityKt<T: ViewDataBinding, V: BaseViewModel>(private val layoutResId: Int): BaseBindingActivity<T, V>() {


    override fun getLayoutId(): Int = layoutResId

    private val mmkv by lazy {
        MMKV.defaultMMKV()
    }

}
