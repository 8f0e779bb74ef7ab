package com.ixdezo.tv.util.extension

import com.ixdezo.android.domain.exception.General
import java.io.IOException

/** Errors that come from the network rather than from the server's answer. */
fun Throwable.isConnectionError(): Boolean = this is IOException || this is General.NetworkConnection
