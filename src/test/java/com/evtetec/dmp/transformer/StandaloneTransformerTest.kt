/*
 * Passes media parameters with no token and a plain playlist URL through
 * StandaloneTransformer.transform, run inside runBlocking, and reads the resulting transformation.
 */
package com.evtetec.dmp.transformer

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationDataTokenType
import com.evtetec.dmp.Partner
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A plain playlist plays as a standalone partner's, from the asked position, with no playback document. */
class StandaloneTransformerTest {

    @Test
    fun playlistPlaysAsStandaloneWithoutDocument() {
        // A None token type with null values leaves nothing to authorize.
        val authorization = AuthorizationData(null, AuthorizationDataTokenType.None, null)
        val parameters = PlaybackSession.MediaParameters(
            authorization,
            PositionType.Position(42_000L),
            PlaybackSession.PlaybackParameters(partner = Partner.entries.last(), playlist = "https://media.example/master.m3u8"),
        )

        val transformation = runBlocking {
            // The position is given twice, inside the media parameters and on its own; the result
            // keeps 42 000 ms.
            StandaloneTransformer().transform(TransformationParams(parameters, authorization, parameters.positionType))
        }

        assertEquals(Partner.Standalone, transformation.mediaParameters.playbackParameters.partner)
        assertEquals("https://media.example/master.m3u8", transformation.mediaParameters.playbackParameters.playlist)
        assertEquals(PositionType.Position(42_000L), transformation.positionType)
        assertNull(transformation.authorizationType)
        assertNull(transformation.payload)
    }
}
