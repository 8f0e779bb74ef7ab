/*
 * RemoteServerError subtype without own state; callers distinguish it by its type.
 */
package com.ixdezo.android.domain.exception

class UserSimilarPasswordsError(message: String?) : RemoteServerError(message)
