// Stands in for the in-house analytics SDK's server (not rebuilt): a small HTTP server on this machine at
// the SDK's base URL (`vision.base.url`, default http://localhost:8090; README, "Stand-ins"). It answers the
// configuration fetch (`GET /config/{app id}`) with the SDK's default send configuration (`{}`) and keeps
// each batch posted to `/event` as it came (the JSON body: `global` properties and `events`). Tests start it
// on a free port; run by itself (`main`, port as argument) it prints each request and batch.
package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections

class AnalyticsServerStandIn(port: Int = 0, private val log: (String) -> Unit = {}) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0)

    /** The app ids whose configuration was fetched, in order. */
    val configFetches: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The event batches' bodies, in order. */
    val batches: MutableList<String> = Collections.synchronizedList(mutableListOf())

    val url: String get() = "http://localhost:${server.address.port}"

    fun start(): AnalyticsServerStandIn = apply {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        log("${exchange.requestMethod} $path (App-Id ${exchange.requestHeaders.getFirst("App-Id")})")
        when {
            exchange.requestMethod == "GET" && path.startsWith("/config/") -> {
                configFetches += path.removePrefix("/config/")
                send(exchange, 200, "{}")
            }
            exchange.requestMethod == "POST" && path == "/event" -> {
                val body = exchange.requestBody.readBytes().decodeToString()
                batches += body
                log(body)
                send(exchange, 200, "{}")
            }
            else -> send(exchange, 404, "")
        }
    }

    private fun send(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }
}

/** Runs the stand-in on the given port (default 8090) until the process is stopped. */
fun main(args: Array<String>) {
    AnalyticsServerStandIn(args.firstOrNull()?.toInt() ?: 8090) { println(it) }.start()
}
