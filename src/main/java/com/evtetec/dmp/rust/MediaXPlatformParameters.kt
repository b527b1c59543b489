/*
 * Pairs a PCS client configuration with PCS response data held as a string.
 */
package com.evtetec.dmp.rust

import com.evtetec.dmp.pcs.PcsClientConfig

data class MediaXPlatformParameters(
    val pcsClientConfig: PcsClientConfig,
    val pcsResponseData: String
)
