/*
 * Feeds position discontinuities straight into the relay's listener method and watches the
 * filtered autoPositionDiscontinuities stream, with no-op functions for both constructor
 * arguments.
 */
package unnamed

import androidx.media3.common.Player
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerEventRelayTest {

    /** A seek is no auto transition; only the discontinuity with the auto-transition reason is passed on. */
    @Test
    fun autoPositionDiscontinuitiesPassOnlyAutoTransitions() {
        val relay = PlayerEventRelay({ _: Any? -> Unit }, { _: Any? -> Unit })
        // The same position serves as old and new, so only the reason decides what passes.
        val position = Player.PositionInfo(null, 0, null, null, 0, 0, 0, -1, -1)
        val auto = relay.autoPositionDiscontinuities.test()

        relay.onPositionDiscontinuity(position, position, Player.DISCONTINUITY_REASON_SEEK)
        auto.assertNoValues()

        relay.onPositionDiscontinuity(position, position, Player.DISCONTINUITY_REASON_AUTO_TRANSITION)
        auto.assertValueCount(1)
    }
}
