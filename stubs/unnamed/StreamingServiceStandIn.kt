// Stands in for the streaming service the SDK session talks to (its configuration hosts and its
// orchestration service; not rebuilt): a small HTTP server on this machine, at the setting
// `sdk.configuration.host` (`SdkConfig.configurationHost`, default http://localhost:8091; README,
// "Stand-ins"). It serves the configuration the SDK asks for (`/{host}/configuration/{client key}/
// {platform}/{profile}/{environment}.json`), whose orchestration endpoints are its own GraphQL path
// `/{host}/graphql`; every request names the client (a common header, the SDK fills `{clientId}` in). There it registers a
// device (a device grant, a device session and a token pair), exchanges a device grant for a new
// token, and refreshes a token pair by its refresh token; each answer carries the token, grant and
// session in the `extensions.sdk` block the SDK stores. Only clients it served a configuration for
// are answered; devices, grants and tokens live while the server runs, an access token `tokenLifetime`
// seconds. Tests start it on a free port; `StartApp` starts it on the setting's port.
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class StreamingServiceStandIn(port: Int = 0, private val tokenLifetime: Int = 3600) {

    private class Device(val id: String, val grant: String, val sessionId: String)

    private val server: HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0)
    private val gson = Gson()
    private val clients = ConcurrentHashMap.newKeySet<String>()
    private val grants = ConcurrentHashMap<String, Device>()
    private val refreshTokens = ConcurrentHashMap<String, Device>()

    /** The GraphQL operations asked for, in order. */
    val operations: MutableList<String> = Collections.synchronizedList(mutableListOf())

    val url: String get() = "http://localhost:${server.address.port}"

    fun start(): StreamingServiceStandIn = apply {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        when {
            path.getOrNull(1) == "configuration" && path.size == 6 && path[5].endsWith(".json") -> {
                clients += path[2]
                send(exchange, 200, gson.toJson(configuration(path[0])))
            }
            path.size == 2 && path[1] == "graphql" && exchange.requestMethod == "POST" -> graphQl(exchange)
            else -> send(exchange, 404, "")
        }
    }

    /** The orchestration service's operations, each at this server's GraphQL path; every request names the client. */
    private fun configuration(host: String): Map<String, Any> {
        val endpoint = mapOf("href" to "$url/$host/graphql", "method" to "POST")
        val operations = listOf("query", "registerDevice", "refreshToken", "exchangeDeviceGrantForAccessToken", "activeSession")
        return mapOf("commonHeaders" to mapOf(CLIENT_HEADER to "{clientId}"), "services" to mapOf("orchestration" to mapOf("client" to mapOf("endpoints" to operations.associateWith { endpoint }))))
    }

    private fun graphQl(exchange: HttpExchange) {
        val request = gson.fromJson(exchange.requestBody.readBytes().decodeToString(), JsonObject::class.java)
        val operation = request.get("operationName")?.asString.orEmpty()
        operations += operation
        if (exchange.requestHeaders.getFirst(CLIENT_HEADER) !in clients) return error(exchange, "unauthorized-client", "Unknown client")
        val variables = request.getAsJsonObject("variables") ?: JsonObject()
        when (operation) {
            "registerDevice" -> {
                val device = Device(UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString())
                grants[device.grant] = device
                signedIn(exchange, device, mapOf("registerDevice" to mapOf("__typename" to "RegisterDevice")), grant = true)
            }
            "exchangeDeviceGrantForAccessToken" -> {
                val grant = variables.getAsJsonObject(operation)?.get("deviceGrant")?.asString
                val device = grants[grant] ?: return error(exchange, "invalid-grant", "Unknown device grant")
                signedIn(exchange, device, mapOf(operation to mapOf("accepted" to true)))
            }
            "refreshToken" -> {
                val token = variables.getAsJsonObject(operation)?.get("refreshToken")?.asString
                val device = token?.let { refreshTokens.remove(it) } ?: return error(exchange, "invalid-token", "Unknown refresh token")
                signedIn(exchange, device, mapOf(operation to mapOf("activeSession" to mapOf("sessionId" to device.sessionId))))
            }
            else -> error(exchange, "unsupported-operation", "Operation $operation is not served")
        }
    }

    /** Answers [data] with a new token pair of [device] (and its grant, once registered) and its session. */
    private fun signedIn(exchange: HttpExchange, device: Device, data: Map<String, Any>, grant: Boolean = false) {
        val refreshToken = UUID.randomUUID().toString()
        refreshTokens[refreshToken] = device
        val token = mapOf("accessToken" to UUID.randomUUID().toString(), "accessTokenType" to "Device", "tokenType" to "bearer",
            "expiresIn" to tokenLifetime, "refreshToken" to refreshToken)
        val session = mapOf("device" to mapOf("id" to device.id, "platform" to "android"), "entitlements" to emptyList<String>(),
            "inSupportedLocation" to true, "isSubscriber" to false, "sessionId" to device.sessionId,
            "location" to mapOf("type" to "ZIP_CODE"))
        val sdk = mutableMapOf<String, Any>("token" to token, "session" to session)
        if (grant) sdk["grant"] = mapOf("device" to mapOf("grantType" to "urn:device-grant", "assertion" to device.grant))
        send(exchange, 200, gson.toJson(mapOf("data" to data, "extensions" to mapOf("sdk" to sdk))))
    }

    private fun error(exchange: HttpExchange, code: String, message: String) =
        send(exchange, 200, gson.toJson(mapOf("errors" to listOf(mapOf("message" to message, "extensions" to mapOf("code" to code))))))

    private companion object {
        /** The header that names the client, as the SDK fills `{clientId}` in. */
        const val CLIENT_HEADER = "X-Client-Id"
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}
