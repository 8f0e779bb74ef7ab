/*
 * Places a layout item 8 dp below the referenced main button and centers it horizontally between
 * the parent's start and end edges.
 */
package com.ixdezo.tv.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowMainButton(
    private val mainButtonRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(mainButtonRef.bottom, 8.dp)
        constrainAs.linkTo(constrainAs.parent.start, constrainAs.parent.end)
    }
}
