package com.evtetec.dmp

import com.evtetec.dmp.pcs.PcsClientConfig

/**
 * Platform parameters, containing platform info
 *
 * @param pcsClientConfig PCS client configuration
 */
data class PlatformParameters(
    val pcsClientConfig: PcsClientConfig
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; copies restart
     * empty.
     */
    var pcsResponseData: String = ""
}
