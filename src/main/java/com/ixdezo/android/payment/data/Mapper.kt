/*
 * mapList maps a list element by element through mapSingle, keeping order.
 */
package com.ixdezo.android.payment.data

/**
 * Maps one [K] into one [V].
 */
interface Mapper<in K, out V> {
    fun mapSingle(input: K): V

    fun mapList(input: List<K>): List<V> = input.map(::mapSingle)
}
