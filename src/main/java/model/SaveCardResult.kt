/*
 * The server's answer after a card is saved, with its status.
 */
package model

import com.ixdezo.android.payment.domain.model.Status

data class SaveCardResult(
    val uuid: String,
    val pan: String,
    val token: String,
    val status: Status
)
