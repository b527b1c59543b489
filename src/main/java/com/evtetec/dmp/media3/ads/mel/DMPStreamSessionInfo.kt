/*
 * Immutable pair of initial avail id and playback session id.
 */
package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.sgai.amp.StreamSessionInfo

class DMPStreamSessionInfo(
    override val initialAvailId: String,
    override val playbackSessionId: String
) : StreamSessionInfo
