/*
 * Pairs two optional QosDecisions, complete and slide, as one response.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class QosDecisionsResponse (
    val complete: QosDecisions?,
    val slide: QosDecisions?,
)
