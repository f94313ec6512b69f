/*
 * Exposes a Kotlin boolean function as a java.util.function.Predicate and delegates each test call
 * to it.
 */
package unnamed

import java.util.function.Predicate

class PredicateAdapter(
    val predicate: (Any?) -> Boolean,
    val kind: Int,
) : Predicate<Any?> {
    override fun test(t: Any?): Boolean {
        return predicate(t)
    }
}
