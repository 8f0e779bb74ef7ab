@file:JvmName("MapperKt")

package com.ixdezo.android.payment.data

/**
 * Maps a normal [Mapper] into the [ListMapper].
 */
fun <K : Any, V : Any> Mapper<K, V>.asListMapper(
    filter: (V?) -> Boolean = { true }
): ListMapper<K, V> {
    // The default filter keeps every mapped element, so the output size equals the input size.
    return ListMapper(this, filter)
}
