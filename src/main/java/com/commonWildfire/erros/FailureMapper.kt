/*
 * Turns a Retrofit HttpException into one of the app's Failure types, chosen only by the HTTP
 * status code.
 */
package com.commonWildfire.erros

import com.commonWildfire.util.is500Error
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.ServerError500
import com.ixdezo.android.domain.exception.SessionExpired
import com.ixdezo.android.domain.exception.UnknownServerError
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject
import retrofit2.HttpException

/**
 * 403 Forbidden means the session has expired; other codes keep the server's status text.
 */
class FailureMapper @Inject constructor() : Mapper<HttpException, Failure> {
    /**
     * Branches are tested in order, so 403 is caught before the range check. For example, 503
     * gives ServerError500 and 404 gives UnknownServerError.
     */
    override fun mapSingle(input: HttpException): Failure = when {
        input.code() == 403 -> SessionExpired(input.message())
        is500Error(input.code()) -> ServerError500(input.message())
        else -> UnknownServerError(input.message())
    }
}
