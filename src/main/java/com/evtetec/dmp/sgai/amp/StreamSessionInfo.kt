package com.evtetec.dmp.sgai.amp

/** The ids of the stream's session that the ad engine reports with its requests. */
interface StreamSessionInfo {
    val initialAvailId: String
    val playbackSessionId: String
}
