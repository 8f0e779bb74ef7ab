package tv.oneplusone.core.model.filter

/**
 * A way to sort the assets of a content group.
 */
data class Sorting(val id: String, val name: String)
