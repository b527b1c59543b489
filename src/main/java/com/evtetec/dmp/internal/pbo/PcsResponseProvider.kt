package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.internal.pcs.PcsResponse
import javax.inject.Provider

/**
 * Holds the player configuration last fetched by the playback service; until one is fetched,
 * [get] gives the complete default configuration.
 */
class PcsResponseProvider : Provider<PcsResponse> {
    @Volatile
    private var response: PcsResponse = PcsResponse()

    override fun get(): PcsResponse = response

    fun setResponse(response: PcsResponse) {
        this.response = response
    }
}
