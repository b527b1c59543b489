/*
 * Has no properties, so its adapter reads and writes an empty JSON object.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class SessionRequestVariables
