package com.jalnovo.sdk.internal.media

/** A source URL with its tracking attributes: the one model the player's PBO payload reads too. */
typealias UrlInfo = com.evtetec.dmp.internal.pbo.UrlInfo
