package com.ixdezo.android.domain.exception

/**
 * The asset has to be bought before it can be played.
 */
class PlayerPurchaseFirstError(message: String?) : RemoteServerError(message)
