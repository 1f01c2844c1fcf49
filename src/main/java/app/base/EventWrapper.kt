package app.base

/**
 * A value posted once through LiveData: the first reader takes it, later readers get null.
 */
class EventWrapper<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
