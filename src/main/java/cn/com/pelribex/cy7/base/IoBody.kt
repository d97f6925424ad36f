/*
 * Runs the owning LaunchCoroutine's block with the given scope and returns its result, as the body
 * run by IoTask.
 */
package cn.com.pelribex.cy7.base

import kotlinx.coroutines.CoroutineScope

internal class IoBody(private val task: IoTask) {
    suspend fun invokeSuspend(scope: CoroutineScope): Any? {
        return task.outer.block(scope)
    }
}
