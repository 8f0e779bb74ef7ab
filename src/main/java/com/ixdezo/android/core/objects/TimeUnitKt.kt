package com.ixdezo.android.core.objects

import com.ixdezo.android.core.objects.PopcornTimeUnit.TimeUnit

// Matching java.util.Calendar field constant for the unit
val PopcornTimeUnit.unitCode: Int
    get() = when (timeUnit) {
        // Each value is a java.util.Calendar field constant; 11 is HOUR_OF_DAY (24-hour), not
        // HOUR.
        TimeUnit.Seconds -> 13
        TimeUnit.Minutes -> 12
        TimeUnit.Hours -> 11
        TimeUnit.Days -> 5
        TimeUnit.Weeks -> 4
        TimeUnit.Months -> 2
        TimeUnit.Years -> 1
    }
