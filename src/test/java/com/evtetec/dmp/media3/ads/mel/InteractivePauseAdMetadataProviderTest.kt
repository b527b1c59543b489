/*
 * Checks how the provider builds pause-ad metadata from the session its lambda returns. Once the
 * session has received a creative and then the fetched pod, the metadata combines that pod's data,
 * its placement and a slot built from the creative id. When the lambda returns no session, the
 * provider falls back to zeroed pod data, a preroll placement without an index and the noSlot id.
 */
package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PodPosition
import com.jalnovo.sdk.pqoe.models.ServerRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class InteractivePauseAdMetadataProviderTest {
    /**
     * Slot id that the empty metadata is expected to carry.
     */
    private val noSlot = "00000000-0000-0000-0000-000000000000"

    @Test
    fun theFetchedPauseAdGivesTheMetadataOfItsPodAndCreative() {
        // The session's flow has spare buffer so its emissions don't suspend during the test; the
        // trailing lambda does nothing.
        val session = InteractivePauseAdSession(MutableSharedFlow(extraBufferCapacity = 8)) {}
        val provider = InteractivePauseAdMetadataProvider { session }
        val request = ServerRequest("", null, "ads.test", "post", NetworkType.wifi, "pause", null, null, null, FetchStatus.completed, 200, null)
        val placement = AdPodPlacement(1, PodPosition.midroll)

        // The creative arrives before the fetch here; its id "cr-9" is what ends up in the
        // expected AdSlotData.
        session.onPauseAdAssetsReady(InteractiveAd("cr-9", null, ".OutstreamDxcCreative", "simid", "{}", emptyList(), emptyList()))
        session.onPauseAdFetched(AdPodFetchedEventArgs(AdPodData(10000, 1), placement, request, AdInsertionType.pause), null)

        // Pod data and placement pass through unchanged from the fetched event.
        assertEquals(AdMetadata(0, AdPodData(10000, 1), placement, AdSlotData("cr-9", 0, 1)), provider.getPauseAdMetadata())
    }

    @Test
    fun withoutAPauseAdTheMetadataIsEmpty() {
        // A lambda that returns null is the no-session case that leads to the fallback metadata.
        val provider = InteractivePauseAdMetadataProvider { null }

        assertEquals(
            AdMetadata(0, AdPodData(0, 0), AdPodPlacement(null, PodPosition.preroll), AdSlotData(noSlot, 0, 0)),
            provider.getPauseAdMetadata(),
        )
    }
}
