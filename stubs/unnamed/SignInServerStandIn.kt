// Stands in for the sign-in services the identity library calls (its IdP, orchestration and
// telemetry services and its sign-in pages; none is rebuilt): a small HTTP server on this machine,
// at the library's `identity.service.host` (README, "Stand-ins"). Paths are those of
// `EnvironmentConfiguration` under any environment (`/{env}/idp/`, `/{env}/op/`, `/{env}/feet/`,
// `/{env}/ui/`). An account is made by its first sign-in (e-mail and password) and kept while the
// server runs; tokens are random and live `tokenLifetime` seconds; a refresh token is good until it
// is revoked and lives 30 days. Tests start it on a free port; `StartApp` starts it on the setting's port.
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class SignInServerStandIn(port: Int = 0, private val tokenLifetime: Long = 3600) {

    private class Account(val swid: String, val email: String, val password: String)

    private val server: HttpServer = HttpServer.create(InetSocketAddress("localhost", port), 0)
    private val gson = Gson()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val accessTokens = ConcurrentHashMap<String, Account>()
    private val refreshTokens = ConcurrentHashMap<String, Account>()

    private companion object {
        const val REFRESH_LIFETIME = 30L * 24 * 3600
    }

    /** The grant types asked of the token endpoint, in order. */
    val grants: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val url: String get() = "http://localhost:${server.address.port}"

    fun start(): SignInServerStandIn = apply {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.trim('/').split('/')
        val path = parts.drop(1)
        val form = if (exchange.requestMethod == "POST") formOf(exchange.requestBody.readBytes().decodeToString()) else emptyMap()
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        when {
            path.firstOrNull() == "ui" -> send(exchange, 200, page(), "text/html")
            path == listOf("idp", "token") -> token(exchange, form)
            path == listOf("idp", "revoke") -> {
                form["token"]?.let { refreshTokens.remove(it) }
                send(exchange, 200, "")
            }
            path.firstOrNull() == "feet" -> send(exchange, 200, "")
            path.getOrNull(0) == "op" && path.getOrNull(2) == "device" ->
                data(exchange, mapOf("deviceId" to UUID.randomUUID().toString(), "assertion" to UUID.randomUUID().toString()))
            path.getOrNull(0) == "op" && path.drop(2) == listOf("configuration", "site") ->
                data(exchange, mapOf("compliance" to mapOf("defaultAgeBand" to "ADULT", "ageBands" to mapOf("ADULT" to mapOf("country" to "US")))))
            path.getOrNull(0) == "op" && path.drop(2) == listOf("user", "marketing-assertions") -> data(exchange, emptyMap<String, Any>())
            path.getOrNull(0) == "op" && path.getOrNull(2) == "user" -> {
                val account = accessTokens[bearer]?.takeIf { it.swid == path.getOrNull(5) }
                    ?: return send(exchange, 401, """{"errors":[{"code":"AUTHORIZATION_INVALID_OR_EXPIRED_TOKEN"}]}""")
                data(exchange, guestOf(account))
            }
            path.getOrNull(0) == "op" && path.getOrNull(2) == "one-trust-token" -> {
                val account = accessTokens[bearer] ?: return send(exchange, 401, "")
                data(exchange, mapOf("identityId" to account.swid, "identityIdType" to "swid", "token" to UUID.randomUUID().toString()))
            }
            else -> send(exchange, 404, "")
        }
    }

    /** The token endpoint: a password grant signs in (or makes the account), a refresh grant renews the access token. */
    private fun token(exchange: HttpExchange, form: Map<String, String>) {
        val grant = form["grant_type"].orEmpty()
        grants += grant
        val account = when (grant) {
            "password" -> {
                val email = form["username"].orEmpty()
                val password = form["password"].orEmpty()
                if (email.isEmpty() || password.isEmpty()) null
                else accounts.getOrPut(email) { Account("{${UUID.randomUUID()}}", email, password) }.takeIf { it.password == password }
            }
            "refresh_token" -> refreshTokens[form["refresh_token"]]
            else -> null
        } ?: return send(exchange, 400, """{"error":"invalid_grant","error_description":"invalid_grant"}""")
        val access = UUID.randomUUID().toString()
        val refresh = form["refresh_token"]?.takeIf { grant == "refresh_token" } ?: UUID.randomUUID().toString()
        accessTokens[access] = account
        refreshTokens[refresh] = account
        send(exchange, 200, gson.toJson(mapOf(
            "access_token" to access, "refresh_token" to refresh, "id_token" to UUID.randomUUID().toString(),
            "token_type" to "Bearer", "expires_in" to tokenLifetime, "refresh_expires_in" to REFRESH_LIFETIME,
            "swid" to account.swid, "guest" to guestOf(account),
        )))
    }

    /** The guest as the library stores it (`GuestWrapper`). */
    private fun guestOf(account: Account) =
        mapOf("oneIdGuest" to mapOf("profile" to mapOf("swid" to account.swid, "email" to account.email, "username" to account.email)))

    private fun data(exchange: HttpExchange, value: Any) = send(exchange, 200, gson.toJson(mapOf("data" to value)))

    private fun send(exchange: HttpExchange, status: Int, body: String, type: String = "application/json") {
        val bytes = body.toByteArray()
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun formOf(body: String): Map<String, String> = body.split('&').filter { '=' in it }.associate {
        val (key, value) = it.split('=', limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    /**
     * The sign-in page: a form whose script asks the token endpoint for a password grant, hands
     * the token and guest to the library through its bridge (`identityUIToSDK.setData`) and, once they
     * are stored (the bridge's callback), reports the flow's result (`flowResult`) and closes the page (`close`).
     */
    private fun page() = """<!DOCTYPE html><html><body>
<form id="f"><input id="e" type="email" placeholder="E-mail"><input id="p" type="password" placeholder="Password"><button>Sign in</button></form>
<script>
window.identitySDKToUI = {stored: function () { identityUIToSDK.flowResult(JSON.stringify({flow: 'login', name: 'login-success', data: {}})); identityUIToSDK.close(); }};
var q = new URLSearchParams(location.search), id = q.get('clientId');
identityUIToSDK.pageReady();
document.getElementById('f').onsubmit = function (ev) {
  ev.preventDefault();
  var body = new URLSearchParams({grant_type: 'password', client_id: id, username: document.getElementById('e').value, password: document.getElementById('p').value});
  fetch('../idp/token', {method: 'POST', body: body}).then(function (r) { return r.json(); }).then(function (t) {
    if (!t.access_token) { identityUIToSDK.flowResult(JSON.stringify({flow: 'login', name: 'login-failure', data: {}})); return; }
    var data = {}; data[id + '.token'] = t; data[id + '.guest'] = t.guest;
    identityUIToSDK.setData(JSON.stringify({callback: 'stored', data: data}));
  });
};
</script></body></html>"""
}
