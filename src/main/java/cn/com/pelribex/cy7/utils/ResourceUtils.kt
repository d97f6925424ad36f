/*
 * Looks up strings, colors and drawables without a Context from the caller. Each lookup uses the
 * Application found by ApplicationHolder.
 */
package cn.com.pelribex.cy7.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlin.jvm.JvmStatic

object ResourceUtils {

    fun getString(@StringRes stringRes: Int): String {
        return getContext().resources.getString(stringRes)
    }

    @JvmStatic
    fun getColor(@ColorRes colorRes: Int): Int {
        // Returns the resolved ARGB color value, not the resource id.
        return ContextCompat.getColor(getContext(), colorRes)
    }

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(getContext(), drawableRes)
    }

    private fun getContext(): Context {
        // The cast throws if ApplicationHolder gives null, so every lookup here throws in that
        // case too.
        return ApplicationHolder.getApplication() as Context
    }
}
