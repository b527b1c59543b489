/*
 * Holds a photo item: its id, image, text fields, links, styling and required Metadata.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Photo(val id: String?, val image: Image?, val title: String?, val metadata: Metadata, val caption: String?,
                 val credit: String?, val type: String?, val links: List<Link>?, val styling: List<FormattedTextSpanStyle>?)
