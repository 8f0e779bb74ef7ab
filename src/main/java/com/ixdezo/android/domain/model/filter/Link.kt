/*
 * Quick filter kind holding a link string besides the shared fields; description comes second
 * here, so positional construction differs from sibling filters.
 */
package com.ixdezo.android.domain.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Link(
    override val id: String,
    override val description: String?,
    override val displayName: String,
    override val chipsTitle: String?,
    override val image: String,
    val link: String
) : QuickFilter(), Parcelable
