/*
 * Tracks how many callers are using a dispatcher and runs queued dispatched tasks one at a time.
 * enqueue adds tasks at the back of a queue that is created on first use, and processNextTask
 * takes them from the front. The counts rise through incrementUseCount and fall through
 * decrementUseCount, and shutdown runs once the count is at most zero after a shutdownRequested
 * flag has been set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.tasks

import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask

abstract class TaskLoop : CoroutineDispatcher() {
    // the upper 32 bits count unconfined uses, the lower bits count other uses
    var useCount = 0L
    var shutdownRequested = false

    var queue: ArrayDeque<DispatchedTask<*>>? = null

    /**
     * True once at least one unconfined use is counted; for example, one unconfined increment
     * makes useCount 4294967296, which passes this check.
     */
    fun isUnconfinedLoopActive(): Boolean = useCount >= (1L shl 32)

    open fun shutdown() {}

    fun incrementUseCount(unconfined:Boolean) {
        useCount += if (unconfined) 1L shl 32 else 1
        if (!unconfined) shutdownRequested = true
    }

    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= if (unconfined) 1L shl 32 else 1
        // Any remaining unconfined or other use keeps the loop alive.
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    fun enqueue(task: DispatchedTask<*>) {
        val queue = queue ?: ArrayDeque<DispatchedTask<*>>().also { queue = it }
        queue.addLast(task)
    }

    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        // An empty queue returns false, so callers can loop until no task is left.
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }
}
