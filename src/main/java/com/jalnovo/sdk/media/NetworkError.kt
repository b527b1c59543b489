package com.jalnovo.sdk.media

import androidx.annotation.Keep

/** Types of network errors encountered when fetching a stream.  */
@Keep
enum class NetworkError {
    /**
     * Constant names are lowercase; renaming one changes its name() string.
     */
    dns,
    timeout,
    notConnected,
    prohibited,
    unknown
}
