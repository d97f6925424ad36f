package cn.com.pelribex.cy7.utils

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment

/** An intent for activity T from this fragment, with the pairs put as extras (PartNewModifyFragment). */
inline fun <reified T : Activity> Fragment.intentFor(vararg params: Pair<String, Any?>): Intent =
    Intent(context, T::class.java).also { IntentExtras.putExtras(params, it) }
