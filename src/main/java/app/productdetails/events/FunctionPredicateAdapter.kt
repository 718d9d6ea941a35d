/*
 * Wraps a Kotlin function as a java.util.function.Predicate; test forwards its argument and
 * returns the function's result.
 */
package app.productdetails.events

import java.util.function.Predicate

/**
 * A Kotlin one-argument test handed to Java's collection calls (removeIf) as a Predicate; [kind]
 * tells the call sites apart and does not change the test.
 */
class FunctionPredicateAdapter<T>(
    private val test: (T) -> Boolean,
    private val kind: Int,
) : Predicate<T> {
    override fun test(t: T): Boolean = test.invoke(t)
}
