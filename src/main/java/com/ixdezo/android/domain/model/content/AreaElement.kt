package com.ixdezo.android.domain.model.content

/**
 * Marks an element that a content area can show.
 */
interface AreaElement
