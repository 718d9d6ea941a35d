/*
 * Builds map serializers from key and value serializers, and wraps a serializer as nullable unless
 * descriptor.c() is already true.
 */
package app.serialization

import Ef.a_2
import If.H_2
import If.U_2
import If.j0_2

fun <K : Any, V : Any> mapSerializer(
    keySerializer: a_2<K>,
    valueSerializer: a_2<V>
): H_2<K, V> = H_2(keySerializer, valueSerializer)

@Suppress("UNCHECKED_CAST")
fun <T : Any> a_2<T>.nullableSerializer(): a_2<T?> = if (descriptor.c()) this as a_2<T?> else U_2(this)

fun String.Companion.initStringSerializer() {
    j0_2.a
}
