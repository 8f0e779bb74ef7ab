package com.ixdezo.tv.ui.auth.login.dialog.retry

import com.ixdezo.tv.navigation.auth.direction.AuthRightSideDialogNavigationEvents

/** A retry dialog: title and optional text are string resource ids; event is what asked for it. */
data class RetryDialogData(
    val title: Int,
    val text: Int? = null,
    val event: AuthRightSideDialogNavigationEvents
)
