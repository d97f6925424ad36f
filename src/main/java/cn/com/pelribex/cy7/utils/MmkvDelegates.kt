package cn.com.pelribex.cy7.utils

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun MMKV.booleanDelegate(key: String?, defaultValue: Boolean): ReadWriteProperty<Any, Boolean> =
    object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = decodeBool(key ?: property.name, defaultValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            encode(key ?: property.name, value)
        }
    }

fun MMKV.stringDelegate(key: String?, defaultValue: String?): ReadWriteProperty<Any, String?> =
    object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? = decodeString(key ?: property.name, defaultValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            encode(key ?: property.name, value)
        }
    }
