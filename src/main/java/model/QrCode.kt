/*
 * Requests for a QR code, for a product offer or for a vote, each giving the image URL and its
 * size, plus the server's encoded answer.
 */
package model

sealed class QrCode {

    data class Standard(
        val productId: String,
        val promotionId: String?,
        val campaignId: String?,
        val qrCodeUrl: String,
        val qrCodeWidth: Int,
        val qrCodeHeight: Int
    ) : QrCode()

    data class Voting(
        val voteId: String,
        val amount: Int,
        val accountId: String,
        val qrCodeUrl: String,
        val qrCodeWidth: Int,
        val qrCodeHeight: Int
    ) : QrCode()

    // The server's answer to either request
    data class QrCodeData(val encodedQR: String, val qrCodeContent: String)
}
