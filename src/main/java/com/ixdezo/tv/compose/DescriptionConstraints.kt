/*
 * Places a child just below anchor's bottom edge, between the parent's start and end. The anchor
 * is fixed per instance, so another anchor needs a new DescriptionConstraints.
 */
package com.ixdezo.tv.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DescriptionConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
