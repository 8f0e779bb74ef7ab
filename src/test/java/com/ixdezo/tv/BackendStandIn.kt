/*
 * Starts one backend process per JVM and shares its base URL. The first read of url launches the
 * process and polls until the process accepts connections.
 */
package com.ixdezo.tv

import java.net.ServerSocket
import java.net.Socket

/**
 * The backend stand-in (stubs/backend) as the README starts it, on a free port, once for the test
 * run; tests point wildfire.server.url at [url].
 */
object BackendStandIn {

    val url: String by lazy { start() }

    private fun start(): String {
        // Port 0 gets a free port from the OS. The socket is closed again before the child process
        // binds to that port.
        val port = ServerSocket(0).use { it.localPort }
        // The process runs on the same java executable as this JVM.
        val java = ProcessHandle.current().info().command().get()
        val process = ProcessBuilder(java, "../stubs/backend/Backend.java", "$port", "../stubs/backend/data")
            .redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread(process::destroy))
        // Up to 300 tries, 100 ms apart (about 30 seconds), and it gives up early if the process
        // exits.
        repeat(300) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return "http://127.0.0.1:$port/"
            check(process.isAlive) { "The backend stand-in ended" }
            Thread.sleep(100)
        }
        error("The backend stand-in is not up on port $port")
    }
}
