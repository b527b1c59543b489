package unnamed

/** The name the native engine's JSON wrapper gives the stream session's info. */
typealias StreamSessionInfo2 = com.evtetec.dmp.sgai.amp.StreamSessionInfo
