/*
 * Defines the composable lambda used as a button's content, which ButtonLambdas exposes. It places
 * one icon in a Row centered on both axes.
 */
package com.ixdezo.tv.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.readysetinterview.my.R

import theme.Dimens

// Content of a text button: a single back arrow icon.
internal val TextButtonContent: @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The size comes from Dimens.iconSize and the tint from the text_primary color resource.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = "arroww back",
            modifier = Modifier.size(Dimens.iconSize),
            tint = colorResource(R.color.text_primary)
        )
    }
}
