/*
 * Wraps one non-null Session, stored in JSON under the key activeSession.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.JsonModel

@Keep
@JsonModel(generateAdapter = true)
data class ActiveSessionResultWrapper(
    val activeSession: Session,
)
