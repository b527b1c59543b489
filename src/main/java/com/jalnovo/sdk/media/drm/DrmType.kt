package com.jalnovo.sdk.media.drm

/** The Digital Rights Management system a title is protected with. */
enum class DrmType {
    WIDEVINE
}
