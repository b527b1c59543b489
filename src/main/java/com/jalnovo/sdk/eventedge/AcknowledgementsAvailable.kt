/*
 * Holds received acknowledgements, defaulting to an empty list when none are supplied.
 */
package com.jalnovo.sdk.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AcknowledgementsAvailable(val acknowledgements: List<ReceivedAcknowledgement> = listOf())
