/*
 * Declares sign-in calls. Steps that only succeed or fail, such as sending or checking codes,
 * recovery and callbacks, are Completables. Logins return the signed-in User, and logout and
 * free-play checks return a Boolean.
 */
package datasource

import com.ixdezo.android.domain.model.login.OtpChannelType
import com.ixdezo.android.domain.model.login.User
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Sign-in: login, one-time codes, device connection, logout.
 */
interface AuthDataSource {
    fun requestLoginWithOtp(phoneNumber: String, otp: String): Single<User>

    fun requestLoginWithToken(phoneNumber: String, token: String): Single<User>

    fun requestLogin(login: String, password: String): Single<User>

    fun verifyCode(code: String): Completable

    fun requestLogout(): Single<Boolean>

    fun requestOtpForRecovery(): Completable

    fun requestVerifyOtpForRecovery(otp: String): Completable

    fun requestOtp(phoneNumber: String): Completable

    /**
     * This overload of requestOtp also names the channel the code is sent over.
     */
    fun requestOtp(phoneNumber: String, channel: OtpChannelType): Completable

    fun requestFreePlayAvailability(): Single<Boolean>

    fun requestCallback(phoneNumber: String): Completable
}
