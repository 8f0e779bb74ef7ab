/*
 * Defines four built-in quick filter kinds that carry only the shared fields and no data of their
 * own.
 */
package com.ixdezo.android.domain.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, all subtypes are declared here, so a when over Predefined can be exhaustive
 * without an else branch.
 */
sealed class Predefined : QuickFilter() {
    /**
     * Buy, Downloadable, Subscription and Purchased have identical constructors, so only the class
     * tells them apart; generated equals also checks the class, so a Buy and a Purchased with
     * equal fields are not equal.
     */
    @Parcelize
    data class Buy(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String?,
        override val description: String?,
        override val image: String
    ) : Predefined(), Parcelable

    @Parcelize
    data class Downloadable(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String?,
        override val description: String?,
        override val image: String
    ) : Predefined(), Parcelable

    @Parcelize
    data class Subscription(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String?,
        override val description: String?,
        override val image: String
    ) : Predefined(), Parcelable

    @Parcelize
    data class Purchased(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String?,
        override val description: String?,
        override val image: String
    ) : Predefined(), Parcelable
}
