/*
 * Fragment base that lazily fetches the default MMKV for subclasses and clears the optional cache
 * map whenever its view is destroyed.
 */
package cn.com.pelribex.cy7.base

import com.tencent.mmkv.MMKV
import java.util.HashMap

open class BaseFragmentKt : BaseFragment() {

    private var  cache : HashMap<*,*>? = null

    protected val mmkv by lazy {
        MMKV.defaultMMKV()
    }

    open fun clearCache(){
        cache?.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
