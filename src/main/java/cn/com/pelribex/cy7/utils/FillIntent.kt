package cn.com.pelribex.cy7.utils

import android.content.Intent

// Top-level forms of IntentExtras.putExtras, under the names callers of the other version import.
fun fillIntentArguments(param: Array<out Pair<String, Any?>>, intent: Intent) = IntentExtras.putExtras(param, intent)

fun fillIntentExtras(param: Array<out Pair<String, Any?>>, intent: Intent) = IntentExtras.putExtras(param, intent)
