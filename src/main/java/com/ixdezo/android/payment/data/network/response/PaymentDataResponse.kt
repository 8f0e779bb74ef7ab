/*
 * Models a payment reply as three variants that share uuid, merchant, status and reason in the
 * sealed base. Data may carry an amount and 3DS flags, GPay adds Google Pay 3DS fields, and Web
 * adds a QR code and payment URL.
 */
package com.ixdezo.android.payment.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Gson builds these classes without calling their constructors, so defaults such as merchant = ""
 * are not applied, and non-null fields may still end up null.
 */
sealed class PaymentDataResponse(
    // Unique identifier of the request
    @SerializedName("uuid") val uuid: String,
    // Payment merchant
    @SerializedName("merchant") val merchant: String = "",
    @SerializedName("status") val status: String,
    // Rejection Cause
    @SerializedName("reason") val reason: String?
) {
    class Data(
        uuid: String,
        merchant: String,
        status: String,
        reason: String?,
        @SerializedName("amount") val amount: Amount?,
        @SerializedName("isNeed3DS") val isNeed3DS: String? = null,
        @SerializedName("actionMPI") val actionMPI: String? = null
    ) : PaymentDataResponse(uuid, merchant, status, reason) {
        companion object {
            /**
             * isNeed3DS is a nullable raw string, so values other than these two can arrive.
             */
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
        @SerializedName("amount") val amount: Amount,
        @SerializedName("actionMPI") val actionMPI: String? = null,
        @SerializedName("pareq") val pareq: String? = null,
        @SerializedName("md") val md: String? = null,
        @SerializedName("termUrl") val termUrl: String? = null // null by default
    ) : PaymentDataResponse(uuid, merchant, status, reason)

    class Web(
        uuid: String,
        merchant: String,
        status: String,
        reason: String?,
        @SerializedName("amount") val amount: Amount,
        @SerializedName("qrCode") val qrCode: String,
        @SerializedName("paymentUrl") val paymentUrl: String
    ) : PaymentDataResponse(uuid, merchant, status, reason)
}
