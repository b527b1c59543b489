/*
 * Describes one ad within an ad break, decoded from JSON by AdBreakDataJsonAdapter under the
 * snake_case keys named in the annotations.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

import unnamed.JsonClass
import unnamed.JsonName

/**
 * Every property is nullable and has a default: an absent key yields the default, such as 1 for
 * count or -1.0 for breakDurationReq, while an explicit JSON null yields null.
 */
@JsonClass(generateAdapter = true)
data class AdBreakData(
        @JsonName(name = "ad_dur")
                val duration: Double? = 0.0,
        @JsonName(name = "ad_index")
                val index: Int? = 0,
        @JsonName(name = "ad_offset")
                val offset: Double? = 0.0,
        @JsonName(name = "ad_slate")
                val slate: Int? = 0,
        @JsonName(name = "break_dur_act")
                val breakDuration: Double? = 0.0,
        @JsonName(name = "break_dur_req")
                val breakDurationReq: Double? = -1.0,
        @JsonName(name = "break_index")
                val breakIndex: Int? = 0,
        @JsonName(name = "dmm_data_not_ready")
                val dataNotReady: Int? = 0,
        @JsonName(name = "num_ads")
                val count: Int? = 1,
        val id: String? = null,
        @JsonName(name = "class")
                val type: String? = null,
        val startDate: String? = null,
)
