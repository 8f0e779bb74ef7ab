/*
 * Compose buttons for the TV UI. Each tracks its own focus through a remembered
 * MutableInteractionSource and picks colour resources from it. FlatButton and
 * FlatButtonWithProgress share flatButtonColors for the background, and labelColorRes plus
 * ButtonLabel for the centred label, so changing a colour rule there changes both. The progress
 * variant also takes a ProgressButtonState: any state but IDLE drops clicks, and LOADING also
 * recolours the label and overlays a spinner.
 */
package com.ixdezo.tv.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.readysetinterview.my.R
import theme.Dimens
import theme.Sizes
import theme.TextStyles
import tv.oneplusone.core.ui.tv.recycler.button.ProgressButtonState

/**
 * Icon-only back button, sized from Sizes.backButton, whose background switches between two
 * color resources with focus.
 */
@Composable
fun BackButton(modifier: Modifier = Modifier, onBtnClick: () -> Unit) {
    // remember keeps one interaction source across recompositions, so focus is tracked the whole
    // time; a new one on each pass would lose it.
    val interactionSource = remember { MutableInteractionSource() }
    // A State delegate, so a change in focus recomposes the button with the other background.
    val focused by interactionSource.collectIsFocusedAsState()
    // Fixed background resources; unlike FlatButton, it takes no colour arguments.
    Button(
        onClick = onBtnClick,
        modifier = modifier.size(Sizes.backButton),
        interactionSource = interactionSource,
        shape = RoundedCornerShape(Dimens.cornerRadius),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(if (focused) R.color.button_focused else R.color.button_unfocused)),
        content = ButtonLambdas.textButtonContent
    )
}

/** Focusable text button of a fixed width, Dimens.buttonWidth unless given. */
@Composable
fun FlatButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    enabled: Boolean = true,
    width: Dp = Dimens.buttonWidth,
    text: String,
    textStyle: TextStyle = TextStyles.button,
    colorRes: Int? = null,
    focusedColorRes: Int? = null,
    onBtnClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // width fixes the width first, so fillMaxWidth then fills exactly that: with width 200dp, the
    // button stays 200dp even in a wider parent. For colours, a null colorRes gives button_focused
    // when focused, and a disabled focused button takes text_muted.
    Button(
        onClick = onBtnClick,
        modifier = modifier.width(width).fillMaxWidth(),
        enabled = enabled,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(Dimens.cornerRadius),
        colors = flatButtonColors(focused, colorRes)
    ) {
        // Example: focused with focusedColorRes null gives text_primary even when colorRes is set;
        // unfocused with colorRes set uses colorRes.
        ButtonLabel(text, textModifier, textStyle, labelColorRes(focused, colorRes, focusedColorRes))
    }
}

/**
 * The same button, placed in a node that can also hold a progress indicator. The caller's modifier
 * sizes that node once; it is as tall as the button, which fills its width, so the indicator centres on it.
 */
@Composable
fun FlatButtonWithProgress(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    enabled: Boolean = true,
    width: Dp = Dimens.buttonWidth,
    text: String,
    textStyle: TextStyle = TextStyles.button,
    onBtnClick: () -> Unit,
    state: ProgressButtonState = ProgressButtonState.IDLE,
    colorRes: Int? = null,
    focusedColorRes: Int? = null
) {
    // Focus comes from the inner Button, because the interaction source is handed to it rather
    // than to the Box.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Box layout node holding the button and the progress indicator
    Box(modifier = modifier.width(width).fillMaxWidth()) {
        // enabled still controls the disabled look, and a disabled button receives no clicks at
        // all, whatever the state.
        Button(
            // Clicks are only delivered while the button is idle
            onClick = { if (state == ProgressButtonState.IDLE) onBtnClick() },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(Dimens.cornerRadius),
            colors = flatButtonColors(focused, colorRes)
        ) {
            // While LOADING, the label takes button_unfocused whatever the focus, the same resource the
            // unfocused background uses. Any other state uses the focus-based ids.
            val textColorId = if (state == ProgressButtonState.LOADING) R.color.button_unfocused else labelColorRes(focused, colorRes, focusedColorRes)
            ButtonLabel(text, textModifier, textStyle, textColorId)
        }
        // Only LOADING shows the indicator, 28dp in size. It is emitted after the button, as the
        // later child of the same node.
        if (state == ProgressButtonState.LOADING) {
            CircularProgressIndicator(
                modifier = Modifier.size(28.dp).align(Alignment.Center),
                color = colorResource(R.color.progress_indicator)
            )
        }
    }
}

/**
 * colorRes does double duty: it is the focused background here and the unfocused label color in
 * labelColorRes. When it is null, each place falls back to its own fixed resource.
 */
@Composable
private fun flatButtonColors(focused: Boolean, colorRes: Int?): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = colorResource(if (focused) colorRes ?: R.color.button_focused else R.color.button_unfocused),
    disabledBackgroundColor = colorResource(if (focused) R.color.text_muted else R.color.button_unfocused)
)

// A focused label uses focusedColorRes, otherwise colorRes; either one being null falls back to
// text_primary.
private fun labelColorRes(focused: Boolean, colorRes: Int?, focusedColorRes: Int?): Int =
    (if (focused) focusedColorRes else colorRes) ?: R.color.text_primary

/**
 * Centres the text in a Row; textModifier goes to the Text itself, not to the Row, and the colour
 * id is resolved here.
 */
@Composable
private fun ButtonLabel(text: String, modifier: Modifier, style: TextStyle, colorId: Int) {
    // Row layout node
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // The Text takes the caller's style, but the colour given here overrides any colour set in
        // that style.
        Text(text = text, modifier = modifier, color = colorResource(colorId), style = style)
    }
}
