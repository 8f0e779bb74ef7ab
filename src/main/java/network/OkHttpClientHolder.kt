/*
 * Shares one OkHttpClient through a static holder.
 */
package network

import okhttp3.OkHttpClient

/**
 * Holds the app's OkHttpClient for code that WorkManager or a player builds outside DI.
 */
object OkHttpClientHolder {
    /**
     * Volatile, so a client set on one thread is seen by readers on other threads.
     */
    @Volatile
    private var client: OkHttpClient? = null

    fun getClient(): OkHttpClient? = client

    fun setClient(client: OkHttpClient) {
        this.client = client
    }
}
