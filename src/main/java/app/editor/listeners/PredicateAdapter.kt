package app.editor.listeners

import java.util.function.Predicate

/**
 * Adapts a Kotlin `(T) -> Boolean` function to a `java.util.function.Predicate<T>`.
 */
class PredicateAdapter<T>(private val function: (T) -> Boolean) : Predicate<T> {
    /**
     * Delegates directly, so the function's result and exceptions pass through unchanged.
     */
    override fun test(t: T): Boolean = function(t)
}
