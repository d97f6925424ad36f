/*
 * Copies pairs into an Intent's extras, choosing the putExtra overload by each value's runtime
 * type; any type not listed throws.
 */
package cn.com.pelribex.cy7.utils

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object IntentExtras {
    fun putExtras(param: Array<out Pair<String, Any?>>, intent: Intent) = param.forEach {
        when (val value = it.second) {
            // Null values are skipped, so that key is simply absent from the intent.
            null -> {
            }

            is Int -> {
                intent.putExtra(it.first, value)
            }

            is Double -> {
                intent.putExtra(it.first, value)
            }

            is String -> {
                intent.putExtra(it.first, value)
            }

            is Serializable -> {
                intent.putExtra(it.first, value)
            }

            is Parcelable -> {
                intent.putExtra(it.first, value)
            }

            else -> throw IllegalArgumentException("请扩充要传输的数据类型")
        }
    }
}
