package coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object FindElementFold : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(element: Any?, state: CoroutineContext.Element): Any? {
        // Keeps the first ThreadContextElement met, and later elements never replace it.
        return (element as ThreadContextElement<*>?) ?: if (state is ThreadContextElement<*>) state else null
    }
}
