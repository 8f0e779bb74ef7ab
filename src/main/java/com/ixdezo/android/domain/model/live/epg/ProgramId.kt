/*
 * Identifies an EPG program and renders it as a string key.
 */
package com.ixdezo.android.domain.model.live.epg

/**
 * A program's id: the channel's text id and the program's start. Written as "text_start".
 */
data class ProgramId(val text: String, val start: Long) {
    /**
     * For example, text "news" with start 1000 gives "news_1000".
     */
    override fun toString() = "${text}_$start"
}
