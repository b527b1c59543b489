@file:JvmName("PlayerExceptionKt")

package com.evtetec.dmp.internal.util

/**
 * Base mapping of standard [CauseSource] with default error codes.
 */
val standardSources = mapOf(CauseSource.MULTIVARIANT_PLAYLIST to 10,
                                     CauseSource.VARIANT_PLAYLIST to 20,
                                     CauseSource.VIDEO_MEDIA to 30,
                                     CauseSource.AUDIO_MEDIA to 40,
                                     CauseSource.SUBTITLES to 50)
