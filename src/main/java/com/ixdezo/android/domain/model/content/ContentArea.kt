package com.ixdezo.android.domain.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A content area: a section of the catalogue with its own content groups.
 */
@Parcelize
data class ContentArea(val id: String, val name: String) : Parcelable
