package com.ixdezo.android.domain.model.asset.crew

/**
 * One person of an asset's cast and crew.
 */
data class CrewMember(val id: String, val name: String, val role: String)
