/*
 * Builds property delegates that read and write one MMKV key per property. A null key argument
 * uses the property name, so "var sound by booleanDelegate(mmkv, null, false)" stores under
 * "sound". Each get and set goes straight to MMKV, and the delegate caches nothing.
 */
package cn.com.pelribex.cy7.utils

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object MmkvDelegates {
    fun booleanDelegate(mmkv: MMKV, key: String?, defaultValue: Boolean): ReadWriteProperty<Any, Boolean> =
        object : ReadWriteProperty<Any, Boolean> {
            override fun getValue(thisRef: Any, property: KProperty<*>) = mmkv.decodeBool(key ?: property.name, defaultValue)
            override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
                mmkv.encode(key ?: property.name, value)
            }
        }

    fun preference(mmkv: MMKV, key: String?, defaultValue: String): ReadWriteProperty<Any, String> =
        object : ReadWriteProperty<Any, String> {
            // If decodeString gives null, the getter falls back to defaultValue, so this property
            // stays non-null even with a null stored value.
            override fun getValue(thisRef: Any, property: KProperty<*>): String = mmkv.decodeString(key ?: property.name, defaultValue) ?: defaultValue
            override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
                mmkv.encode(key ?: property.name, value)
            }
        }

    fun stringDelegate(mmkv: MMKV, key: String?, defaultValue: String?): ReadWriteProperty<Any, String?> =
        object : ReadWriteProperty<Any, String?> {
            // Unlike preference, this getter may return null, for example when the key is missing
            // and defaultValue is null.
            override fun getValue(thisRef: Any, property: KProperty<*>): String? = mmkv.decodeString(key ?: property.name, defaultValue)
            override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
                mmkv.encode(key ?: property.name, value)
            }
        }
}
