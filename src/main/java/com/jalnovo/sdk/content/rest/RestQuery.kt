/*
 * Provides a QueryBuilder that builds its request by filling the link's templates from a fixed
 * variable map and sends an empty body.
 */
package com.jalnovo.sdk.content.rest

import androidx.annotation.Keep
import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.configuration.ContentExtras

@Keep
internal data class RestQuery(val variables: Map<String, String>) : QueryBuilder {
    /**
     * Only the variables matter here: method, converter and extras are ignored, and
     * updateTemplates produces the resulting Link.
     */
    override fun createQueryUrl(link: Link, method: String, converter: Converter, extras: ContentExtras): Link =
        link.updateTemplates(variables)

    override fun createPostContent(converter: Converter): String = ""
}
