/*
 * Sealed set of login Failure cases, each forwarding a nullable message; two of them also carry a
 * non-null token that handlers can read.
 */
package com.ixdezo.android.domain.exception

sealed class LoginError(message: String?) : Failure(message) {
    class SubscriberHasContract(message: String?) : LoginError(message)
    class SubscriberInactive(message: String?) : LoginError(message)
    class InvalidCredentialsError(message: String?) : LoginError(message)
    class InvalidOtpError(message: String?) : LoginError(message)
    class SubscriberHasNotTvPackage(val token: String, message: String?) : LoginError(message)
    class SubscriberDataTimeout(message: String?) : LoginError(message)
    class SubscriberHasMultiAccount(val token: String, message: String?) : LoginError(message) {
        /**
         * String form shows only the class name and token, leaving out the message.
         */
        override fun toString(): String {
            return "${SubscriberHasMultiAccount::class.simpleName} token = $token"
        }
    }
}
