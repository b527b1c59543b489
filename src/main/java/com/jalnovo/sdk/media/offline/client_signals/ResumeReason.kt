/*
 * Reasons a download resumed, telling user from client resumes and retries.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep

@Keep
enum class ResumeReason {
    userResumed, clientResumed, userRetried, clientRetried, other
}
