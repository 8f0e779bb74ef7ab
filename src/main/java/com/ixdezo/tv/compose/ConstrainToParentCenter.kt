/*
 * Pins an item's top to the parent's top and centers it horizontally between the parent's edges.
 */
package com.ixdezo.tv.compose

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentCenter : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.linkTo(constrainAs.parent.start, constrainAs.parent.end)
    }
}
