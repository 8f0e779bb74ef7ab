package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields shared by every payment reply; each subclass passes them straight through.
 */
sealed class PaymentDataResponse(
    // Unique identifier of the request
    @c_2("uuid") val uuid: String,
    // Payment merchant
    @c_2("merchant") val merchant: String = "",
    @c_2("status") val status: String,
    // Rejection Cause
    @c_2("reason") val reason: String?
) {
    /**
     * Unlike GPay and Web, amount here is nullable.
     */
    class Data(
        uuid: String,
        merchant: String,
        status: String,
        reason: String?,
        @c_2("amount") val amount: Amount?,
        @c_2("isNeed3DS") val isNeed3DS: String? = null,
        @c_2("actionMPI") val actionMPI: String? = null
    ) : PaymentDataResponse(uuid, merchant, status, reason) {
        /**
         * isNeed3DS is a string flag compared against these values, not a Boolean.
         */
        companion object {
            const val NEED_3DS_YES = "Y"
            const val NEED_3DS_NO = "N"
        }
    }

    // Response to a payment via Google Pay
    class GPay(
        uuid: String,
        merchant: String,
        status: String,
        reason: String?,
        @c_2("amount") val amount: Amount,
        @c_2("actionMPI") val actionMPI: String? = null,
        @c_2("pareq") val pareq: String? = null,
        @c_2("md") val md: String? = null,
        @c_2("termUrl") val termUrl: String? = null // null by default
    ) : PaymentDataResponse(uuid, merchant, status, reason)

    /**
     * Web replies always carry non-null qrCode and paymentUrl strings.
     */
    class Web(
        uuid: String,
        merchant: String,
        status: String,
        reason: String?,
        @c_2("amount") val amount: Amount,
        @c_2("qrCode") val qrCode: String,
        @c_2("paymentUrl") val paymentUrl: String
    ) : PaymentDataResponse(uuid, merchant, status, reason)
}
