/*
 * Folds a context into a ThreadState by calling updateThreadContext on each ThreadContextElement
 * and storing the returned value with its element; other elements pass through unchanged.
 */
package coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object UpdateStateFold : (Any?, CoroutineContext.Element) -> Any? {


    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        state as ThreadState
        return when (element) {
            is ThreadContextElement<*> -> {
                @Suppress("UNCHECKED_CAST")
                val newValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
                state.run {
                    values[index] = newValue
                    // index rises only after both writes, so values[i] pairs with elements[i]; the
                    // arrays hold n slots.
                    elements[index++] = element
                }
                state
            }
            else -> state
        }
    }
}
