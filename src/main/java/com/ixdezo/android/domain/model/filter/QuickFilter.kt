/*
 * Abstract chip model; subclasses supply each field, and only chipsTitle and description may be
 * null.
 */
package com.ixdezo.android.domain.model.filter

/**
 * A quick filter chip.
 */
abstract class QuickFilter {
    abstract val id: String
    abstract val displayName: String
    abstract val chipsTitle: String?
    abstract val image: String
    abstract val description: String?
}
