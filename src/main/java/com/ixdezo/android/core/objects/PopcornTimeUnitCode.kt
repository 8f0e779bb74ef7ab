/*
 * Maps each time unit to a java.util.Calendar field. The when covers all seven units, so adding a
 * unit won't compile until it gets a branch.
 */
package com.ixdezo.android.core.objects

import com.ixdezo.android.core.objects.PopcornTimeUnit.TimeUnit
import java.util.Calendar

// Matching java.util.Calendar field constant for the unit
val PopcornTimeUnit.unitCode: Int
    get() = when (timeUnit) {
        // Each value is a java.util.Calendar field constant; Hours maps to HOUR_OF_DAY (24-hour), not
        // HOUR.
        TimeUnit.Seconds -> Calendar.SECOND
        TimeUnit.Minutes -> Calendar.MINUTE
        TimeUnit.Hours -> Calendar.HOUR_OF_DAY
        TimeUnit.Days -> Calendar.DAY_OF_MONTH
        // With Calendar.add, one WEEK_OF_MONTH step moves the date by seven days.
        TimeUnit.Weeks -> Calendar.WEEK_OF_MONTH
        TimeUnit.Months -> Calendar.MONTH
        TimeUnit.Years -> Calendar.YEAR
    }
