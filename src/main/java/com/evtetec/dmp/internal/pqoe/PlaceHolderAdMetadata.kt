package com.evtetec.dmp.internal.pqoe

import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.PodPosition

/**
 * The ad metadata reported when none is known: empty pod and slot data with the nil UUID, as the
 * SDK's ad error event reports missing metadata.
 */
internal val placeHolderAdMetadata: AdMetadata = AdMetadata(
    0,
    AdPodData(0, 0),
    AdPodPlacement(null, PodPosition.preroll),
    AdSlotData("00000000-0000-0000-0000-000000000000", 0, 0),
)
