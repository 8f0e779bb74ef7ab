/*
 * A saved payment card with its uuid, pan, token and status text.
 */
package model

data class CardInfo(
    val uuid: String,
    val pan: String,
    val token: String,
    val status: String
)
