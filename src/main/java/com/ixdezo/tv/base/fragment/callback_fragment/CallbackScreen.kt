/*
 * Lays out a vertical callback screen from resources and a state, with a middle part that every
 * caller shares through CallbackScreenComposables.
 */
package com.ixdezo.tv.base.fragment.callback_fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixdezo.tv.R
import theme.AppDimens
import theme.AppTypography

/**
 * A callback screen: icon, title, the state's title, the shared content, a validate button that is
 * enabled while the state is available, and a back button.
 */
@Composable
fun callbackScreen(
    iconRes: Int,
    titleRes: Int,
    state: CallbackScreenState,
    onValidate: () -> Unit,
    onBackPressed: () -> Unit,
    onEvent: (ScreenEvent) -> Unit,
) {
    // Fills the screen, padded by titleStartPadding on every side, with textSpacing between the
    // children.
    Column(
        Modifier.fillMaxSize().padding(AppDimens.titleStartPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.textSpacing)
    ) {
        // The null description marks the icon as decorative to accessibility services.
        Image(painterResource(iconRes), contentDescription = null)
        Text(stringResource(titleRes), color = colorResource(R.color.text_primary), style = AppTypography.titleStyle)
        // The state's title is shown as given, not looked up as a resource.
        Text(state.title, color = colorResource(R.color.text_secondary), style = AppTypography.subtitleStyle)
        // The same content for every caller; nothing from state reaches it.
        CallbackScreenComposables.contentLambda()
        // The labels come from the platform's own ok and cancel strings; while state.isAvailable
        // is false, this button takes no clicks.
        Button(onClick = onValidate, enabled = state.isAvailable) { Text(stringResource(android.R.string.ok)) }
        TextButton(onClick = onBackPressed) { Text(stringResource(android.R.string.cancel)) }
    }
}
