/*
 * Holds one stored reference to TextButtonContent; the getter hands back that same lambda on every
 * read.
 */
package com.ixdezo.tv.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ButtonLambdas {
    private val textButtonLambda: @Composable RowScope.() -> Unit = TextButtonContent

    val textButtonContent: @Composable RowScope.() -> Unit get() = textButtonLambda
}
