/*
 * Folds a coroutine context to count its ThreadContextElements, with a mixed accumulator: Int 0 at
 * the start, then the element itself after the first, then an Int count from 2 upward.
 */
package coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object CountElementsFold : (Any?, CoroutineContext.Element) -> Any? {

    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        return when (element) {
            is ThreadContextElement<*> -> when (countOrElement) {
                is Int -> when {
                    // With three elements: 0 becomes element A, then A gives 2, then 2 gives 3.
                    countOrElement == 0 -> element
                    else -> countOrElement + 1
                }
                // a single element was found before, so this is the second one
                else -> 2
            }
            else -> countOrElement
        }
    }
}
