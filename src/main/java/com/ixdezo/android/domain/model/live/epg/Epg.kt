/*
 * Holds a list of EPG items, optionally tagged with a date.
 */
package com.ixdezo.android.domain.model.live.epg

data class Epg(val date: Long? = null, val epgItems: List<EpgItem>)
