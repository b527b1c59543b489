package com.evtetec.dmp.sgai.pause

import com.evtetec.dmp.sgai.ext.orEmpty
import com.evtetec.dmp.sgai.model.RemotePod
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.PodPosition

/**
 * The fetched event of a pause ad's pod: its length (ms) and ad count, placed as the pod was
 * requested (a midroll at its index), with its request, as a pause insertion.
 */
internal fun RemotePod.toPauseAdFetchedEventArgs(): AdPodFetchedEventArgs = AdPodFetchedEventArgs(
    adPodData = AdPodData(plannedLength = durationMS.toInt(), plannedSlotCount = assets.size),
    adPodPlacement = AdPodPlacement(midRollIndex, PodPosition.midroll),
    serverRequest = serverRequest.orEmpty(),
    adInsertionTypeOverride = AdInsertionType.pause,
)
