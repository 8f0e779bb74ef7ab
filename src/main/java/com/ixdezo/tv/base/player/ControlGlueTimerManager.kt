package com.ixdezo.tv.base.player

import javax.inject.Inject

/** The timer that hides the player's control glue; injected into the playback fragments. */
class ControlGlueTimerManager @Inject constructor()
