package com.ixdezo.android.payment.data

/**
 * Maps one [K] into one [V].
 */
interface Mapper<in K, out V> {
    fun mapSingle(input: K): V
}
