/*
 * Wraps System.currentTimeMillis so that callers read time through one object.
 */
package clock

/**
 * The wall clock, in milliseconds.
 */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}
