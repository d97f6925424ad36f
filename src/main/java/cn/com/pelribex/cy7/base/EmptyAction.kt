/*
 * A no-argument function object whose invoke does nothing, for use as a default callback.
 */
package cn.com.pelribex.cy7.base

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
