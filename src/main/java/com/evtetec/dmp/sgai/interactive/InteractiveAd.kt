/*
 * Holds an interactive creative's markup, assets and tracking events, with indices set after
 * construction.
 */
package com.evtetec.dmp.sgai.interactive

import com.evtetec.dmp.sgai.model.CreativeAsset
import com.evtetec.dmp.sgai.model.Tracking

data class InteractiveAd(
        val creativeId: String,
        val mediaId: String? = null,
        val subClass: String,
        val format: String,
        val dml: String,
        val assets: List<CreativeAsset>,
        val trackingEvents: List<Tracking>
) {
    val isPauseAd: Boolean
        get() = subClass == ".OutstreamDxcCreative"
    /**
     * Because these are body properties, index and groupIndex stay out of equals, hashCode, copy
     * and toString.
     */
    var index: Int? = null
    var groupIndex: Int? = null
}
