/*
 * Adapts a suspend lambda to FlowCollector, so each emitted value goes straight to action.
 */
package cn.com.pelribex.cy7.base

import kotlinx.coroutines.flow.FlowCollector

class Collector<T>(private val action: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
    }
}
