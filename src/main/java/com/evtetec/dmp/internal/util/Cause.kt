package com.evtetec.dmp.internal.util

/**
 * What made a playback error happen. [group] gives the first two digits of its [CauseCode];
 * [sources] the last two for the places the error can come from (0 where none is given).
 */
enum class Cause(val group: Int, val sources: Map<CauseSource, Int> = emptyMap()) {
    UNKNOWN(0),
    NETWORK_ERROR(1, standardSources),
    REQUEST_TIMEOUT(2, standardSources),
    UNEXPECTED_HTTP_STATUS(3, standardSources),
    AUTH_ERROR(4, standardSources),
    RESOURCE_NOT_FOUND(5, standardSources),
    SERVER_ERROR(6, standardSources),
    SERVICE_ERROR(7),
    DRM_INIT_ERROR(8, mapOf(CauseSource.KEY_SYSTEM_ACCESS_FAILED to 10, CauseSource.NO_CONFIGURED_KEY_SYSTEMS to 20)),
    MEDIA_PROCESSING_ERROR(9, mapOf(CauseSource.DXE_RENDERER to 10, CauseSource.PLAYBACK_SERVICE_ADAPTER to 20)),
    PLAYBACK_STALL(10, mapOf(CauseSource.AUDIO_BUFFER to 10, CauseSource.VIDEO_BUFFER to 20));

    fun code(source: CauseSource): CauseCode = CauseCode(this, source)
}
