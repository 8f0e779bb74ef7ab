/*
 * Holds audio track names, an fps string and a URL pattern.
 */
package com.ixdezo.android.domain.model.asset

class VodMetaData(val audioTracks: List<String>, val fps: String, val urlPattern: String)
