/*
 * Chooses how MediaLocator.id is built; only mediaId values get Base64-encoded.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class MediaLocatorType {
    url,
    mediaId,
    resourceId;
}
