/*
 * RemoteServerError subtype with no own state; handlers recognise it by type.
 */
package com.ixdezo.android.domain.exception

class AdBannerNotFound(message: String?) : RemoteServerError(message)
