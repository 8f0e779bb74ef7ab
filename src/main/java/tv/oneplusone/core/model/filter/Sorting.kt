package tv.oneplusone.core.model.filter

/**
 * A way to sort the assets of a content group.
 */
class Sorting
