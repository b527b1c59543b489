package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.internal.pcs.PcsResponse

/**
 * Holds the player configuration last fetched by the playback service; until one is fetched,
 * [get] gives the complete default configuration.
 */
class PcsResponseProvider {
    @Volatile
    private var response: PcsResponse = PcsResponse()

    fun get(): PcsResponse = response

    fun setResponse(response: PcsResponse) {
        this.response = response
    }
}
