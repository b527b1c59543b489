// Stand-in for the vendor core library's service link (com.jalvivik.core.networking), which no
// registry serves: an address with its method, headers, query parameters and timeouts (seconds).
package com.jalvivik.core.networking

data class Link(
    val href: String = "",
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val optionalHeaders: Map<String, String> = emptyMap(),
    val queryParams: Map<String, String> = emptyMap(),
    val ttl: Long = 0,
    val timeout: Long = 0,
    val readTimeout: Long = 0,
    val writeTimeout: Long = 0,
    val connectTimeout: Long = 0,
    val rel: String? = null
) {
    fun toLinkBuilder(): LinkBuilder = LinkBuilder(this)

    /**
     * Replaces each `{name}` in the href with its value.
     */
    fun updateTemplates(variables: Map<String, Any?>): Link {
        var url = href
        variables.forEach { (key, value) -> url = url.replace("{$key}", value?.toString() ?: "") }
        return copy(href = url)
    }
}

class LinkBuilder(link: Link) {
    private val base = link
    var url: String = link.href
    val headers: MutableMap<String, String> = link.headers.toMutableMap()
    val queryParams: MutableMap<String, String> = link.queryParams.toMutableMap()

    fun headers(block: (MutableMap<String, String>) -> Unit): LinkBuilder = apply { block(headers) }

    fun updateHeaders(block: Headers.Builder.() -> Unit): LinkBuilder = apply {
        val builder = Headers.Builder()
        builder.block()
        headers.putAll(builder.build())
    }

    fun updateQueryParams(block: (MutableMap<String, String>) -> Unit): LinkBuilder = apply { block(queryParams) }

    fun build(): Link = base.copy(href = url, headers = headers.toMap(), queryParams = queryParams.toMap())
}
