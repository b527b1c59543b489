/*
 * Immutable value type with five non-null fields and a nullable adPartner;
 * StreamAttributesJsonAdapter converts it to and from JSON.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class StreamAttributes(
    val adPartner: String?,
    val audioSegmentTypes: List<String>,
    val drms: List<String>,
    val encryptionType: String,
    val videoRanges: List<String>,
    val videoSegmentTypes: List<String>
)
