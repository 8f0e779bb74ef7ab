/*
 * HTTP status helpers: 500 and 599 count as server errors, 600 doesn't.
 */
package com.commonWildfire.util

fun is500Error(code: Int): Boolean = code in 500..599
