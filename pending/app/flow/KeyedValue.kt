/*
 * Keyed item whose key is the value given at construction.
 */
package app.flow

class KeyedValue(
    val key: Any,
) : KeyedItem() {
    override fun key(): Any {
        return key
    }
}
