/*
 * Bundles an AdConst type, a break index and a content type into one value with read-only
 * properties.
 */
package com.evtetec.dmp.sgai.amp.data

import com.evtetec.dmp.sgai.AdConst

data class InterstitialLivePayload(val interstitialType: AdConst.Types,
                                   val breakIndex: Int,
                                   val contentType: ContentType)
