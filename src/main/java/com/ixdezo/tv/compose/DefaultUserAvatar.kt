/*
 * Draws an avatar image from a drawable resource id.
 */
package com.ixdezo.tv.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * All sizing and placement come from the caller's modifier.
 */
@Composable
fun DefaultUserAvatar(modifier: Modifier, avatarRes: Int) {
    Image(
        painter = painterResource(avatarRes),
        contentDescription = "User Avatar",
        modifier = modifier
    )
}

private val AvatarSize = 6.dp
