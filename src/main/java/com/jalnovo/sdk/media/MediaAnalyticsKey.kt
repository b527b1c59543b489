package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * Keys identifying the media analytics submodules.
 */
@Keep
enum class MediaAnalyticsKey {
    conviva,

    qos,

    qoe,

    adEngine,

    telemetry
}
