/*
 * Holds the payment server base URL, read from a system property when no url is passed.
 */
package config

/**
 * Address of the payment server: the system property payment.server.url, else the local backend
 * stand-in.
 */
class ServerConfig(
    private val url: String = System.getProperty("payment.server.url", "http://127.0.0.1:8080/")
) {
    fun baseUrl(): String = url
}
