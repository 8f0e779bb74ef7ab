/*
 * Stateless RemoteServerError subclass that passes its nullable message straight to the parent.
 */
package com.ixdezo.android.domain.exception

class AssetCannotBeDownloaded(message: String?) : RemoteServerError(message)
