/*
 * Checks three SessionMappers conversions. A media item and an authorization payload become a
 * SessionInfo2. A player snapshot, with or without item and payload, becomes detailed session
 * info. A snapshot becomes a ProfileInfo whose key system depends on DRM.
 */
package unnamed

import com.jalnovo.sdk.media.drm.DrmType
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SessionMappersTest {
    private val item = MediaItem2(
        id = "vid-9",
        title = "Evening news",
        duration = 1800,
        source = MediaSourceInfo2(SourceLocation.Remote(URL("http://localhost:8080/v/9.m3u8")), StreamProvider2.DssProvider),
        contentType = ContentType7.LIVE,
        authenticationTypes = listOf(MediaTag("isp"), MediaTag("direct")),
        resource = "item-resource",
    )

    @Test
    fun theSessionEventTakesTheItemAndThePayloadsStringEntriesWithTheItemsResourceAsFallback() {
        // userInfo mixes a String with an Int. Only the string entry "token" is carried over, and
        // "tokenType" ends up null.
        val payload = AuthorizationPayload(
            authenticationType = AccessLevel.Direct,
            authenticatedIdentity = "user-1",
            userInfo = mapOf("token" to "tok", "tokenType" to 7),
        )

        val info = SessionMappers.toSessionInfo(item, payload, "flow-1")

        // "direct" is AccessLevel.Direct described in lower case. "DSS" comes from the provider,
        // "LIVE" from the content type, and "item-resource" from the item.
        assertEquals(
            SessionInfo2(
                "flow-1", "vid-9", "Evening news", listOf("isp", "direct"), "DSS",
                "http://localhost:8080/v/9.m3u8", emptyList(), "LIVE", 1800, "direct",
                null, "user-1", "tok", null, "item-resource",
            ),
            info,
        )
        assertEquals("local", SessionMappers.describeAccessLevel(AccessLevel.Local))
        assertEquals("none", SessionMappers.describeAccessLevel(AccessLevel.None))
    }

    @Test
    fun thePlayerEventWithoutItemOrPayloadKeepsDefaultsAndReadsThePlaybackSession() {
        val session = PlayerSnapshot(SourceLocation.Local("offline/9.mp4"), SourceDescription(StreamProtocol.HLS, null))

        // With no item or payload, the id, the lists and the duration fall back to empty and zero.
        // The URL and the protocol name come from the snapshot.
        val info = SessionMappers.toDetailedSessionInfo(null, null, session, true, "flow-2")

        assertEquals("", info.id)
        assertEquals(emptyList<String>(), info.authenticationTypes)
        assertEquals("", info.authenticationType)
        assertEquals(0, info.duration)
        assertEquals(true, info.isChromecast)
        assertEquals("offline/9.mp4", info.playbackUrl)
        assertEquals("HLS", info.contentType)
        assertNull(info.keySystem)
    }

    @Test
    fun theSessionSourceNamesItsKeySystemOnlyWhenProtected() {
        val protected = PlayerSnapshot(SourceLocation.Remote(URL("http://localhost:8080/d.mpd")), SourceDescription(StreamProtocol.DASH, DrmType.WIDEVINE))
        val open = protected.copy(sourceDescription = SourceDescription(StreamProtocol.DASH, null))

        assertEquals(ProfileInfo("flow-3", "http://localhost:8080/d.mpd", "DASH", "WIDEVINE"), SessionMappers.toProfileInfo(protected, "flow-3"))
        // Without DRM the profile's keySystem is an empty string, while the detailed info above
        // gives null.
        assertEquals("", SessionMappers.toProfileInfo(open, "flow-3").keySystem)
    }
}
