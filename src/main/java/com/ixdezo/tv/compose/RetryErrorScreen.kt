/*
 * Draws a full-screen error page with a title, a description and a retry button, taking all text
 * from the string resource ids in RetryErrorData. A FocusRequester is remembered for the
 * composition, attached to the button and also handed to the button's focus properties. A one-time
 * launched effect then requests focus on it, so D-pad input starts on retry. The three elements
 * sit in one ConstraintLayout, and only the description's constraints depend on another element's
 * reference.
 */
package com.ixdezo.tv.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.readysetinterview.my.R
import designsystem.Dimens
import designsystem.Spacing
import designsystem.TextStyles
import errors.RetryErrorData

/**
 * data supplies the title, description and button text as resource ids, and onRetryClick runs on
 * every press of the button. The screen keeps no retry state of its own.
 */
@Composable
fun RetryErrorScreen(onRetryClick: () -> Unit, data: RetryErrorData) {
    // Remembered so the button's modifier and its focus properties share one requester across
    // recompositions.
    val tryAgainFocusRequester = remember { FocusRequester() }
    // Moves focus to the retry button once the screen is shown.
    LaunchedEffect(Unit) {
        // Effects run after composition is applied, so the requester is already attached to the
        // button when focus is requested.
        tryAgainFocusRequester.requestFocus()
    }
    // The background colour comes from a resource, so it follows the current configuration, while
    // both texts are fixed to white.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.retry_background))
    ) {
        // createRefs gives exactly the three references destructured here, one per element.
        val (titleRef, descriptionRef, tryAgainRef) = createRefs()
        // TitleConstraints is passed as it is, without remember, because unlike the description's
        // constraints it takes no reference to build.
        Text(
            modifier = Modifier
                .constrainAs(titleRef, TitleConstraints)
                .padding(start = Dimens.horizontalPadding, top = Spacing.titleTop, end = Dimens.horizontalPadding),
            text = stringResource(data.title),
            color = Color.White,
            style = TextStyles.title
        )
        // Keyed on titleRef so the constraint object is rebuilt only when the anchor reference
        // changes.
        Text(
            modifier = Modifier
                .constrainAs(descriptionRef, remember(titleRef) { DescriptionConstraints(titleRef) })
                .padding(start = Dimens.horizontalPadding, top = Spacing.descriptionTop, end = Dimens.horizontalPadding),
            text = stringResource(data.description),
            color = Color.White,
            style = TextStyles.description
        )
        // The button is anchored to the bottom on its own, not to the description, so the gap
        // above it grows with screen height.
        FlatButton(
            text = stringResource(data.buttonText),
            modifier = Modifier
                .constrainAs(tryAgainRef, ButtonConstraints)
                .padding(
                    start = Dimens.horizontalPadding,
                    top = Spacing.buttonTop,
                    end = Dimens.horizontalPadding,
                    bottom = Dimens.bottomPadding
                )
                .width(Dimens.buttonWidth)
                .focusRequester(tryAgainFocusRequester)
                .focusProperties(remember { TryAgainFocusProperties(tryAgainFocusRequester) })
                .testTag("TryAgain"),
            onBtnClick = onRetryClick
        )
    }
}
