package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.evtetec.dmp.internal.pbo.UrlInfo

/** Resolved media source.  Contains the primary and optional insertion content.
 *
 * @property priority Priority of a given source.
 * @property primaryContent Primary source.
 * @property insertion Optional content insertion/overlay.  */
@Keep
data class MediaSource(val priority: Int, val primaryContent: UrlInfo, val insertion: UrlInfo?)
