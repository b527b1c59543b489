package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.xfd

/**
 * liveAndUnratedContent may be absent or null, and both yield null.
 */
@xfd(generateAdapter = true)
@Keep
data class SessionParentalControls(val liveAndUnratedContent: SessionLiveAndUnratedContent?)
