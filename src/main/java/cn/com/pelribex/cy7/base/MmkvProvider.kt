/*
 * Returns MMKV's default key-value instance for local storage.
 */
package cn.com.pelribex.cy7.base

import com.tencent.mmkv.MMKV

internal object MmkvProvider {
    fun createMmkv(): MMKV {
        return MMKV.defaultMMKV()
    }
}
