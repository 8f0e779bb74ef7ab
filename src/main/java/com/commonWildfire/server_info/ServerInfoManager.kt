/*
 * Fixes the backend base URL when the manager is constructed, and hands it out wrapped in
 * ServerInfo.
 */
package com.commonWildfire.server_info

import javax.inject.Inject

/**
 * Where the Wildfire backend is: the system property wildfire.server.url, else the local backend
 * stand-in.
 */
class ServerInfoManager(val baseUrl: String) {

    /**
     * The property is read once, when the injected instance is built; changing it later doesn't
     * affect that instance.
     */
    @Inject
    constructor() : this(System.getProperty("wildfire.server.url", "http://127.0.0.1:8080/"))

    /**
     * Each call returns a new ServerInfo holding the same baseUrl.
     */
    fun getServerInfo() = ServerInfo(baseUrl)
}

/**
 * The servers of one backend; its sign-in server is the backend itself.
 */
class ServerInfo(private val baseUrl: String) {
    fun getServerKyivstarAuth(): String = baseUrl
}
