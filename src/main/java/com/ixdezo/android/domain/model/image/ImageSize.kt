/*
 * Image dimensions whose string form is "WxH", e.g. 1920x1080, with square as the pixel area
 * 2073600.
 */
package com.ixdezo.android.domain.model.image

class ImageSize(
    val width: Int,
    val height: Int,
    val aspectRatio: AspectRatio = AspectRatio.Aspect_NONE,
    var tShirtSize: String = "L",
) {

    override fun toString(): String = getPattern(width, height)

    val square: Int = width * height

    companion object {
        fun getPattern(width: Int, height: Int) = "${width}x$height"
    }
}
