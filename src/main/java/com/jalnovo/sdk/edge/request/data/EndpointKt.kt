/*
 * Fills template placeholders in endpoint URLs and header values, and copies headers into a fresh
 * DefaultEdgeHeaders.
 */
package com.jalnovo.sdk.edge.request.data

import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import java.net.URLEncoder

/**
 * A null receiver returns null. Otherwise every entry is added, one by one, to a new
 * DefaultEdgeHeaders.
 */
fun IHeaders?.copyHeaders(): DefaultEdgeHeaders? {
    this ?: return null
    val ret = DefaultEdgeHeaders()
    this.forEach {
        ret.add(it.key, it.value)
    }
    return ret
}

fun IHeaders.updateHeaderTemplates(templates: Map<String, String>) {
    this.forEach { entry ->
        var updated = entry.value
        // Every template key is replaced literally, in the map's iteration order. add is called
        // only for entries whose value actually changed.
        templates.forEach { t ->
            updated = updated.replace(t.key, t.value)
        }
        if (updated != entry.value) {
            add(entry.key, updated)
        }
    }
}

fun Endpoint.updateUrlTemplates(
    templates: Map<String, String>,
    updatedUrl: String? = null
): String {
    // A URL passed in by the caller takes priority over the endpoint's own url, so substitutions
    // can be applied on top of an earlier result.
    var urlToUse = updatedUrl ?: url
    templates.forEach {
        // Values are form-encoded as UTF-8 before substitution, so "a b/c" becomes "a+b%2Fc". If
        // encoding throws, the raw value is inserted instead.
        val value = try {
            URLEncoder.encode(it.value, "UTF-8")
        } catch (exe: Exception) {
            it.value
        }
        urlToUse = urlToUse.replace(it.key, value)
    }
    return urlToUse
}
