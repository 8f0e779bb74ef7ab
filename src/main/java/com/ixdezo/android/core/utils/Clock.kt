package com.ixdezo.android.core.utils

/**
 * The wall clock, in milliseconds.
 */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}
