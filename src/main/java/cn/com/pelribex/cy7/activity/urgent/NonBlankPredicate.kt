/*
 * Accepts a character sequence only when it holds at least one character above ' ', trimming chars
 * at or below ' ' from both ends before checking the length.
 */
package cn.com.pelribex.cy7.activity.urgent

import io.reactivex.functions.Predicate

object NonBlankPredicate : Predicate<CharSequence> {
    override fun test(t: CharSequence): Boolean {
        return isNotBlank(t)
    }

    private fun isNotBlank(s: CharSequence): Boolean {
        var length = 0
        var startIndex = 0
        var endIndex = s.length - 1
        var startFound = false

        while (startIndex <= endIndex) {
            val index = if (startFound) endIndex else startIndex
            // Space and control characters all count as blank; e.g. "\t a " trims to "a", length
            // 1, so test returns true, while "  " gives length 0.
            val match = s[index] <= ' '

            if (!startFound) {
                if (!match)
                    startFound = true
                else
                    startIndex += 1
            } else {
                if (!match)
                    break
                else
                    endIndex -= 1
            }
        }

        length = s.subSequence(startIndex, endIndex + 1).toString().length

        return length > 0
    }

}
