/*
 * Returns MMKV.defaultMMKV() on each call, usable as a () -> MMKV supplier.
 */
package cn.com.pelribex.cy7.activity.addorder.cache

import com.tencent.mmkv.MMKV

/**
 * [MMKV] 构造提供者。
 */
internal object MmkvProvider : Function0<MMKV> {
    override fun invoke(): MMKV = getMmkv()

    fun getMmkv(): MMKV = MMKV.defaultMMKV()
}
