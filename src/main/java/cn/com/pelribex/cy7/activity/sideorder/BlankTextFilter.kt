/*
 * A reactive predicate that passes text only when it still holds a character above the space
 * character after leading and trailing characters at or below it are stripped from both ends.
 */
package cn.com.pelribex.cy7.activity.sideorder

import io.reactivex.functions.Predicate

object BlankTextFilter : Predicate<CharSequence> {
    override fun test(text: CharSequence): Boolean = text.toString().hasNonBlankText()

    /**
     * Trace for "  a ": the start scan stops at index 2, the end scan steps from 3 down to 2, and
     * "a" remains, so the result is true; for "" or "   " nothing remains and the result is false.
     */
    private fun String.hasNonBlankText(): Boolean {
        var hasWhitespaceFromStart = false
        var hasWhitespaceFromEnd = false
        var whitespaceScanFromStart = 0
        var whitespaceScanFromEnd = lastIndex
        while (whitespaceScanFromStart <= whitespaceScanFromEnd) {
            val reachedStart = (if (hasWhitespaceFromStart) get(whitespaceScanFromEnd) else get(whitespaceScanFromStart)) <= ' '
            if (!hasWhitespaceFromStart) {
                if (reachedStart) {
                    ++whitespaceScanFromStart
                } else {
                    hasWhitespaceFromStart = true
                }
            } else {
                if (!reachedStart) {
                    break
                }
                --whitespaceScanFromEnd
            }
        }
        return subSequence(whitespaceScanFromStart, whitespaceScanFromEnd + 1).isNotEmpty()
    }
}
