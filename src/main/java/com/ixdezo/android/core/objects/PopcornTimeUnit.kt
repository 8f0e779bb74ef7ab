/*
 * Wraps one of seven backend time units as an enum.
 */
package com.ixdezo.android.core.objects

/**
 * A unit of time as the backend names it.
 */
data class PopcornTimeUnit(val timeUnit: TimeUnit) {
    enum class TimeUnit { Seconds, Minutes, Hours, Days, Weeks, Months, Years }
}
