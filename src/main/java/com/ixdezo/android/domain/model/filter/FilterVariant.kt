/*
 * Models a filter choice as a sealed Parcelable type, so a when over FilterVariant needs only the
 * Value and Category branches. Parcelize generates the parceling code for each.
 */
package com.ixdezo.android.domain.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choice of a filter; a Category variant makes its filter a category filter.
 */
sealed class FilterVariant : Parcelable {
    abstract val id: String
    abstract val name: String

    @Parcelize
    data class Value(override val id: String, override val name: String) : FilterVariant()

    /**
     * Its fields are the same as Value's; data-class equality also compares the class, so a Value
     * and a Category with equal id and name are not equal.
     */
    @Parcelize
    data class Category(override val id: String, override val name: String) : FilterVariant()
}
