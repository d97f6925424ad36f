package cn.com.pelribex.cy7.activity.limit

import io.reactivex.functions.Predicate

/**
 * Passes only text with a visible character: "  " is dropped, " a " passes.
 */
internal class BlankTextFilter private constructor() : Predicate<Any> {

    override fun test(t: Any): Boolean = BlankTextFilter.hasNonBlank(t as CharSequence)

    companion object {
        val instance = BlankTextFilter()

        // True when something other than control characters and spaces remains after trimming.
        private fun hasNonBlank(charSequence: CharSequence): Boolean {
            return charSequence.toString().trim { it <= ' ' }.length > 0
        }
    }
}
