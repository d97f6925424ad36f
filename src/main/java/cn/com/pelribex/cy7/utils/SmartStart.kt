package cn.com.pelribex.cy7.utils

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment

/**
 * Starts activity A with the given extras through SmartJump; the block gets the result intent
 * on RESULT_OK only.
 */
inline fun <reified A : Activity> Fragment.smartStartForResult(vararg params: Pair<String, Any?>,
                                                                crossinline block: (Intent) -> Unit) {
    val intent = Intent(requireContext(), A::class.java)
    IntentExtras.putExtras(params, intent)
    SmartJump.of(this).startForResult(intent, SmartJump.ResultCallback { block(it) })
}

inline fun <reified A : Activity> Fragment.smartStartForResult(params: Map<String, Any?>,
                                                                crossinline block: (Intent) -> Unit) =
        smartStartForResult<A>(*params.toList().toTypedArray(), block = block)
