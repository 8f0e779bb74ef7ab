/*
 * Composable helpers that read a vector drawable as an ImageVector and a dimension resource as a
 * font size.
 */
package com.ixdezo.tv.compose.util

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * This is a plain function over ImageVector.vectorResource, so callers need not name the
 * companion.
 */
@Composable
fun vectorResource(@DrawableRes vectorDrawableId: Int): ImageVector =
    ImageVector.vectorResource(vectorDrawableId)

// Reads a dimension in pixels and divides it by the current density.
@Composable
fun fontSizeResource(@DimenRes dimenResId: Int): TextUnit {
    val context = LocalContext.current
    val density = LocalDensity.current
    // getDimension returns the resource converted to pixels as a float, whatever unit it was
    // declared in, so dividing by density turns it back into a density-independent number.
    val pixelValue = context.resources.getDimension(dimenResId)
    // For example, 48 px at density 2.0 gives 24.sp.
    return (pixelValue / density.density).sp
}
