/*
 * Internal holder of the callback screen's middle content: TvComposables.Content, indented by
 * titleStartPadding at the start.
 */
package com.ixdezo.tv.base.fragment.callback_fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppDimens

internal object CallbackScreenComposable {
    @Composable
    fun Content() {
        com.ixdezo.tv.compose.TvComposables.Content(Modifier.padding(start = AppDimens.titleStartPadding))
    }
}
