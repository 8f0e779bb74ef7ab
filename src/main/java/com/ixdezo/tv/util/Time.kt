package com.ixdezo.tv.util

import java.util.concurrent.TimeUnit

/** Milliseconds to whole seconds. */
fun toSec(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)
