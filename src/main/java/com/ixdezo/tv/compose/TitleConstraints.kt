/*
 * The top-edge counterpart of ButtonConstraints: it pins a child to the parent's top and sets it
 * between start and end, and DescriptionConstraints can anchor below it.
 */
package com.ixdezo.tv.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object TitleConstraints : (ConstrainScope) -> Unit {
    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
