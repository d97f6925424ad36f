/*
 * A (String) -> Unit function object that discards its argument, for use as a default handler.
 */
package cn.com.pelribex.cy7.base

internal object IgnoreString : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
