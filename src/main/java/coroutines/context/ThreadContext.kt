@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.Symbol

private val NO_THREAD_STATE: Symbol = Symbol("NO_THREAD_ELEMENTS")

private val COUNT_ELEMENTS_FOLD = CountElementsFold

private val FIND_ELEMENT_FOLD = FindElementFold

private val UPDATE_STATE_FOLD = UpdateStateFold

internal fun restoreThreadState(context: CoroutineContext, oldState: Any) {
    // Restore thread context
    if (oldState === NO_THREAD_STATE) return
    if (oldState is ThreadState) {
        // restore the elements in reverse order
        for (i in oldState.elements.indices.reversed()) {
            // Walking backwards undoes the updates last-in first-out, the reverse of the fold
            // order in which they were applied.
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    // With a single element, oldState is that element's own saved value, so the element is found
    // again by folding the context.
    @Suppress("UNCHECKED_CAST")
    val element = context.fold(null, FIND_ELEMENT_FOLD) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

/**
 * Returns [NO_THREAD_STATE] if the context has no thread context elements,
 * a [ThreadState] filled in by [UPDATE_STATE_FOLD] if it has several,
 * or the state of the single element otherwise.
 */
internal fun updateThreadState(context: CoroutineContext, oldState: Any?): Any? {
    // count the elements when no previous state is given
    @Suppress("NAME_SHADOWING")
    val oldState = oldState ?: countThreadElements(context)
    // A zero count returns the sentinel, which restoreThreadState then skips.
    if (oldState == 0) return NO_THREAD_STATE
    // An Int here means at least two elements, and the ThreadState is sized to that count.
    return when (oldState) {
        is Int -> context.fold(ThreadState(context, oldState), UPDATE_STATE_FOLD)
        else -> (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * Returns 0 for no thread context elements, the element itself if there is exactly one,
 * or the number of elements otherwise.
 */
internal fun countThreadElements(context: CoroutineContext): Any = context.fold(0, COUNT_ELEMENTS_FOLD)!!

/**
 * The saved values of several thread context elements: [UpdateStateFold] fills [values] and
 * [elements] side by side at [index], and [restoreThreadState] reads them back.
 */
internal class ThreadState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}
