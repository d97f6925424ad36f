package cn.com.pelribex.cy7.utils

import android.arch.core.util.Function

// Adapts a Kotlin function to android.arch.core.util.Function
internal class Function1Wrapper<F, T>(private val function: (F) -> T) : Function<F, T> {
    override fun apply(input: F): T {
        return function(input)
    }
}
