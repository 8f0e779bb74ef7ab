/*
 * Converts play-button state and info from other modules into the Parcelable AssetPlay click
 * action.
 */
package com.ixdezo.tv.base.adapter.clickAction.assetDetails

import playbutton.PlayButtonInfo
import playstate.PlayButtonState

fun PlayButtonState.toButtonAction(): AssetPlayButtonAction {
    // This when has no else branch, so adding a new PlayButtonState value stops compilation here
    // until it is mapped.
    return when (this) {
        PlayButtonState.Auth -> AssetPlayButtonAction.AUTH
        PlayButtonState.Watch -> AssetPlayButtonAction.WATCH
        PlayButtonState.WatchEvent -> AssetPlayButtonAction.WATCH_EVENT
        PlayButtonState.StartOver -> AssetPlayButtonAction.START_OVER
        PlayButtonState.Continue -> AssetPlayButtonAction.CONTINUE
        PlayButtonState.Buy -> AssetPlayButtonAction.BUY
        PlayButtonState.Subscribe -> AssetPlayButtonAction.SUBSCRIBE
        PlayButtonState.Rent -> AssetPlayButtonAction.RENT
        PlayButtonState.None -> AssetPlayButtonAction.NONE
    }
}

/**
 * Copies text and icon unchanged; only the state is translated.
 */
fun PlayButtonInfo.toAssetPlay(): AssetDetailsAction.AssetPlay {
    return AssetDetailsAction.AssetPlay(
        state.toButtonAction(),
        text,
        icon
    )
}
