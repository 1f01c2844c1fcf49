/*
 * Runs a coroutine worker's doWork inside a coroutine scope and completes the worker's future with
 * its result or thrown error. The suppression allows access to that non-public future.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [CoroutineWorker.doWork] and propagates result to listenable future
 */
class StartWorkContinuation(
    val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (throwable: Throwable) {
            // Catching Throwable completes the future with any failure, cancellation included.
            worker.future.setException(throwable)
        }
    }
}
