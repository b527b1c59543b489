/*
 * Checks that AMPProvider gives a subscriber that arrives after two sessions were provided exactly
 * one session, the last one. Both SgaiPlaybackSession objects share a stub Player, one coroutine
 * scope and one event flow. The scope is cancelled at the end so that work the sessions launched
 * stops with the test.
 */
package com.evtetec.dmp.sgai.amp

import androidx.media3.common.C
import androidx.media3.common.Player
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.pbo.StreamingType
import com.evtetec.dmp.media3.ads.mel.SgaiPlaybackSession
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AMPProviderTest {

    /**
     * A dynamic proxy stands in for the player: getPlaybackState answers STATE_IDLE and every
     * other call on it returns null.
     */
    private val player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, method, _ ->
        if (method.name == "getPlaybackState") Player.STATE_IDLE else null
    } as Player

    @Test
    fun aSubscriberThatComesAfterTheSessionsWereProvidedGetsTheLatestOne() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val events = MutableSharedFlow<PlaybackSessionEvent>()
        val first = SgaiPlaybackSession(player, scope, events, C.TIME_UNSET, StreamingType.VOD) { true }
        val latest = SgaiPlaybackSession(player, scope, events, C.TIME_UNSET, StreamingType.VOD) { true }
        val provider = AMPProvider()

        provider.providePlaybackSession(first)
        provider.providePlaybackSession(latest)
        // values() reads what the test observer holds right after subscribing, so only an emission
        // delivered during subscribe counts.
        val received = provider.getPlaybackSession().map { it.get() }.test().values()

        assertEquals(1, received.size)
        assertSame(latest, received.single())
        scope.cancel()
    }
}
