/*
 * Builds the parts of a fullscreen dialog: a toolbar row, a footer line, a text block whose
 * optional lines drop out when empty, and two stacked buttons. The main button sits at the top
 * center of a ConstraintLayout, and the second button sits 8 dp below it. Focus-property objects
 * move D-pad focus between these buttons and the caller's back button. Each button's listener
 * passes its own requester to onButtonFocused when that button gains focus.
 */
package com.ixdezo.tv.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.readysetinterview.my.R
import theme.AppDimens
import theme.AppTypography
import tv.oneplusone.core.ui.tv.recycler.button.ProgressButtonState

/**
 * backButtonModifier reaches only the back button and modifier only the row, so a caller can
 * attach the back requester used by DoubleButtonHorizontal to the back button alone; the title is
 * offset by AppDimens.titleStartPadding.
 */
@Composable
fun DialogToolbar(
    modifier: Modifier = Modifier,
    backButtonModifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    titleResId: Int
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        BackButton(backButtonModifier, onBackClick)
        Text(
            modifier = Modifier.padding(start = AppDimens.titleStartPadding),
            text = stringResource(titleResId),
            style = AppTypography.subtitleStyle,
            color = colorResource(R.color.text_primary)
        )
    }
}

/**
 * Renders one string resource in the secondary text color and footer style; placement comes
 * entirely from the caller's modifier.
 */
@Composable
fun FullScreenDialogFooter(modifier: Modifier, textResId: Int) {
    Text(
        text = stringResource(textResId),
        modifier = modifier,
        color = colorResource(R.color.text_secondary),
        style = AppTypography.footerStyle
    )
}

/**
 * backButtonFocusRequester is only read here as a focus target, so it must be attached to a
 * focusable outside this layout; both color ids, null by default, go unchanged to both buttons.
 */
@Composable
fun DoubleButtonHorizontal(
    modifier: Modifier,
    mainButtonFocusRequester: FocusRequester,
    secondButtonFocusRequester: FocusRequester,
    backButtonFocusRequester: FocusRequester,
    onMainButtonClick: () -> Unit,
    onSecondButtonClick: () -> Unit,
    mainButtonTextResId: Int,
    secondButtonTextResId: Int,
    mainButtonProgressState: ProgressButtonState = ProgressButtonState.IDLE,
    onButtonFocused: (FocusRequester) -> Unit = {},
    focusedColorId: Int? = null,
    unfocusedColorId: Int? = null
) {
    ConstraintLayout(modifier = modifier) {
        val (mainButtonRef, secondButtonRef) = createRefs()

        val mainButtonModifier = Modifier.width(IntrinsicSize.Max)
            .focusRequester(mainButtonFocusRequester)
            .focusProperties(
                remember(backButtonFocusRequester, secondButtonFocusRequester) {
                    // remember keyed on the requesters returns the same properties object across
                    // recompositions until a requester changes, so the modifier receives an
                    // identical lambda.
                    FocusPropertiesForButtons(backButtonFocusRequester, secondButtonFocusRequester)
                }
            )
            .constrainAs(mainButtonRef, ConstrainToParentCenter)
        // Only the main button takes mainButtonProgressState; onFocusChanged is appended after the
        // constraint, and its listener is remembered per callback and requester.
        FlatButtonWithProgress(
            modifier = mainButtonModifier.onFocusChanged(
                remember(onButtonFocused, mainButtonFocusRequester) {
                    MainButtonFocusListener(onButtonFocused, mainButtonFocusRequester)
                }
            ),
            textModifier = Modifier.padding(horizontal = 32.dp),
            text = stringResource(mainButtonTextResId),
            onBtnClick = onMainButtonClick,
            state = mainButtonProgressState,
            colorRes = unfocusedColorId,
            focusedColorRes = focusedColorId
        )

        // The second button gets the three-way focus object and ConstrainBelowMainButton built
        // from mainButtonRef, so it sits 8 dp under the main button, centered horizontally.
        val secondButtonModifier = Modifier.width(IntrinsicSize.Max)
            .focusRequester(secondButtonFocusRequester)
            .focusProperties(
                remember(backButtonFocusRequester, mainButtonFocusRequester, secondButtonFocusRequester) {
                    FocusPropertiesForThreeWay(
                        backButtonFocusRequester,
                        mainButtonFocusRequester,
                        secondButtonFocusRequester
                    )
                }
            )
            .constrainAs(
                secondButtonRef,
                remember(mainButtonRef) { ConstrainBelowMainButton(mainButtonRef) }
            )
        // FlatButton carries no progress state; its listener reports secondButtonFocusRequester,
        // which lets the caller tell the two buttons apart.
        FlatButton(
            modifier = secondButtonModifier.onFocusChanged(
                remember(onButtonFocused, secondButtonFocusRequester) {
                    SecondButtonFocusListener(onButtonFocused, secondButtonFocusRequester)
                }
            ),
            textModifier = Modifier.padding(horizontal = 32.dp),
            text = stringResource(secondButtonTextResId),
            colorRes = unfocusedColorId,
            focusedColorRes = focusedColorId,
            onBtnClick = onSecondButtonClick
        )
    }
}

/**
 * The title always renders, while subtitle and description each render only when non-empty, with
 * AppDimens.textSpacing above each. For example, an empty subtitle with a description gives the
 * title, then the description one gap below.
 */
@Composable
fun DialogTextView(modifier: Modifier, title: String, subtitle: String, description: String) {
    Column(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier,
            style = AppTypography.titleStyle.copy(color = colorResource(R.color.text_primary))
        )
        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = AppDimens.textSpacing),
                style = AppTypography.subtitleStyle.copy(
                    color = colorResource(R.color.text_secondary)
                )
            )
        }
        if (description.isNotEmpty()) {
            Text(
                text = description,
                modifier = Modifier.padding(top = AppDimens.textSpacing),
                style = AppTypography.descriptionStyle.copy(
                    color = colorResource(R.color.text_secondary)
                )
            )
        }
    }
}
