/*
 * Pairs each retry error with its attempt number for the zip in retryWithDelay.
 */
package cn.com.pelribex.cy7.utils

import io.reactivex.functions.BiFunction
import kotlin.Pair

internal object RetryCountPairFunc : BiFunction<Throwable, Int, Pair<Throwable, Int>> {
    override fun apply(error: Throwable, attempt: Int): Pair<Throwable, Int> {
        return error to attempt
    }
}
