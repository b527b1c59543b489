/*
 * ErrorReason reporting that thumbnails are unavailable. It has a fixed code, null data and an
 * optional description. Equality and the hash depend only on the description.
 */
package com.jalnovo.sdk

import com.jalnovo.sdk.service.ErrorReason

class ThumbnailsNotAvailable(
    override val description: String?
) : ErrorReason {
    override val code: String = "thumbnailsNotAvailable"
    override val data: Map<String, Any?>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbnailsNotAvailable) return false
        return description == other.description
    }

    /**
     * Consistent with equals: a null description hashes to 0.
     */
    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String = "ThumbnailsNotAvailable(description=$description)"
}
