/*
 * Both delegate to kotlin.math, which returns NaN if either argument is NaN.
 */
package util

/**
 * Float bounds that Vod's progress clamps with.
 */
object MathUtils {
    fun max(a: Float, b: Float): Float = kotlin.math.max(a, b)

    fun min(a: Float, b: Float): Float = kotlin.math.min(a, b)
}
