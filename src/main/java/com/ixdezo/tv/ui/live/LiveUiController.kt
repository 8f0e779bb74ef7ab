package com.ixdezo.tv.ui.live

/** A part of the playback screen, injected into AbstractPlaybackFragment. */
interface LiveUiController
