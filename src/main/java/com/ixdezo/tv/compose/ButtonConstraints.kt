/*
 * Pins a ConstraintLayout child to the parent's bottom and sets it between start and end. As a
 * (ConstrainScope) -> Unit, it fits wherever a ConstrainScope lambda is expected.
 */
package com.ixdezo.tv.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object ButtonConstraints : (ConstrainScope) -> Unit {
    fun applyConstraints(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }
}
