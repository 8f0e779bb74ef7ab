package com.ixdezo.android.domain.model.asset.event

/**
 * One participant of an event asset.
 */
data class Participant(val id: String, val name: String)
