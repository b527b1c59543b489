package com.jalnovo.sdk.content.rest

import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.configuration.ContentExtras

/**
 * Builds a content request (ContentQuery.query): the URL from the service's link and, for a POST,
 * its body. Written from RestQuery, its implementation.
 */
interface QueryBuilder {
    fun createQueryUrl(link: Link, method: String, converter: Converter, extras: ContentExtras): Link

    fun createPostContent(converter: Converter): String
}
