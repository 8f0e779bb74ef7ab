package com.ixdezo.android.payment.data

/**
 * The implementation of [Mapper] interface.
 * This class maps the input list of [K]s into the list of [V]s in the [mapSingle] method.
 * It takes 2 parameters - [singleMapper] and [filter].
 * [singleMapper] is the map of [K] to [V].
 * [filter] takes a [V] and returns Boolean - a filter that can be applied to elements of the list.
 * The output list will contain only mapped elements for which the filter returned true.
 */
class ListMapper<in K : Any?, out V : Any?>(
    private val singleMapper: Mapper<K, V>,
    private val filter: (V) -> Boolean
) : Mapper<List<K>, List<V>> {

    /**
     * Every element is mapped before filtering, so singleMapper runs even for elements the filter
     * drops. Empty input gives an empty list.
     */
    override fun mapSingle(input: List<K>): List<V> {
        return input.map { singleMapper.mapSingle(it) }.filter(filter)
    }
}
