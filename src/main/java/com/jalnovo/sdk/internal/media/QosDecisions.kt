/*
 * Holds optional client and server decision objects; either may be absent after parsing.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class QosDecisions(
    val clientDecisions: ClientDecisions?,
    val serverDecisions: ServerDecisions?,
)
