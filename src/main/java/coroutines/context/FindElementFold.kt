/*
 * Folds a context to its first ThreadContextElement; once one is found it is kept, and the result
 * is null if none exists.
 */
package coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object FindElementFold : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(found: Any?, element: CoroutineContext.Element): Any? {
        return (found as ThreadContextElement<*>?) ?: if (element is ThreadContextElement<*>) element else null
    }
}
