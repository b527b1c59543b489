package com.evtetec.api.unison.raw

import unnamed.xfd

/**
 * Both fields are required. An associated object with no keys still yields empty lists.
 */
@xfd(generateAdapter = true)
data class AudioResponse(
    val audio: Audio,
    val associated: Associated
)
