/*
 * Names the place a failure came from; CauseCode looks a source up in its cause's sources for the
 * code's last two digits, else 00.
 */
package com.evtetec.dmp.internal.util

enum class CauseSource {
    VARIANT_PLAYLIST,
    MULTIVARIANT_PLAYLIST,
    VIDEO_MEDIA,
    AUDIO_MEDIA,
    SUBTITLES,
    CAPTIONS,
    AUDIO_BUFFER,
    VIDEO_BUFFER,
    KEY_SYSTEM_ACCESS_FAILED,
    NO_CONFIGURED_KEY_SYSTEMS,
    PLAYBACK_SERVICE_ADAPTER,
    DXE_RENDERER,
    BLACKOUT_DISPUTE,
    UNKNOWN
}
