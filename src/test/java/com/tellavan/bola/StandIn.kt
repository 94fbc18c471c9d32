package com.tellavan.bola

import server.StandInServer

/** The stand-in backend, started once in the test JVM, with the app's setting pointed at it. */
object StandIn {
    val server: StandInServer by lazy {
        StandInServer().also {
            val port = it.start(0)
            System.setProperty("app.api.url", "http://127.0.0.1:$port/")
            System.setProperty("app.api.key", it.publicKeyBase64())
        }
    }
}
