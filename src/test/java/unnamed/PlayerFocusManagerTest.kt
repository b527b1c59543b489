/*
 * Exercises the focus manager that decides which active player plays. Players report themselves
 * active with a screen position, and the manager emits Start and Pause events per player id.
 * Autoplay settings, volume keys and a composition lifecycle also feed in. The shared manager is
 * subscribed for two ids at construction, so each test reads one ordered event log across both
 * players. Tests that need another autoplay source build their own manager.
 */
package unnamed

import android.graphics.PointF
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerFocusManagerTest {
    @get:Rule
    val compose = createComposeRule()

    private val volumeKeys = PublishSubject.create<VolumeEvent>()
    /**
     * Autoplay stays on for the shared manager and never changes.
     */
    private val autoPlayOn = object : AutoPlaySource {
        override fun isAutoPlayEnabled() = true
        override fun autoPlayChanges(): Observable<Boolean> = Observable.never()
    }
    private val settings = ToggleViewModel(true)
    private val focus = PlayerFocusManager(volumeKeys, autoPlayOn, settings)
    private val events = mutableListOf<PlayerEvent>()

    /**
     * Both subscriptions add to one list, so the order of events across the two players can be
     * asserted.
     */
    init {
        focus.eventsFor("top").subscribe { events += it as PlayerEvent }
        focus.eventsFor("low").subscribe { events += it as PlayerEvent }
    }

    @Test
    fun theHigherPlayerTakesFocusAndTheQueuedOneResumesWhenItBuffers() {
        // The y coordinate ranks the players: top at 100 comes in above low at 400, takes focus
        // and pauses low. When top goes inactive, the paused low starts again.
        focus.notifyPlayerActive("low", "v1", VideoPlayerParams(), PointF(0f, 400f))
        focus.notifyPlayerActive("top", "v2", VideoPlayerParams(), PointF(0f, 100f))
        focus.notifyPlayerInactive("top", true)

        assertEquals(
            listOf(
                PlayerEvent.Start("low"), PlayerEvent.Pause("low"), PlayerEvent.Start("top"),
                PlayerEvent.Pause("top"), PlayerEvent.Start("low"),
            ),
            events,
        )
    }

    @Test
    fun aPlayerLeavingTheCompositionIsPausedAndNoOtherStarts() {
        var shown by mutableStateOf(true)
        compose.setContent {
            // Ties the focus lifecycle of top to this composition; setting shown to false removes
            // it.
            if (shown) LifecycleEffects.observeFocusLifecycle(focus, "top", currentComposer, 0)
        }
        focus.notifyPlayerActive("low", "v1", VideoPlayerParams(), PointF(0f, 400f))
        focus.notifyPlayerActive("top", "v2", VideoPlayerParams(), PointF(0f, 100f))
        events.clear()

        // Leaving the composition pauses top only: afterwards neither player is active, and low is
        // not started again.
        shown = false
        compose.waitForIdle()

        assertEquals(listOf(PlayerEvent.Pause("top")), events)
        assertFalse(focus.isActive("top"))
        assertFalse(focus.isActive("low"))
    }

    @Test
    fun withAutoplayOffOnlyAManualStartPlays() {
        val autoPlayOff = object : AutoPlaySource {
            override fun isAutoPlayEnabled() = false
            override fun autoPlayChanges(): Observable<Boolean> = Observable.never()
        }
        val manualOnly = PlayerFocusManager(volumeKeys, autoPlayOff, settings)
        val started = manualOnly.eventsFor("top").test()

        // With autoplay off, a default start is ignored; only the manual start type emits Start.
        manualOnly.notifyPlayerActive("top", "v1", VideoPlayerParams(), PointF(0f, 100f))
        assertFalse(manualOnly.isActive("top"))

        manualOnly.notifyPlayerActive("top", "v1", VideoPlayerParams(startType = StartType.MANUAL), PointF(0f, 100f))
        started.assertValues(PlayerEvent.Start("top"))
    }

    @Test
    fun aTapStartsAPlayerThatWasQueuedBeforeAutoplayWasTurnedOff() {
        var autoPlay = true
        val autoPlayChanges = PublishSubject.create<Boolean>()
        val switchable = object : AutoPlaySource {
            override fun isAutoPlayEnabled() = autoPlay
            override fun autoPlayChanges(): Observable<Boolean> = autoPlayChanges
        }
        val manager = PlayerFocusManager(volumeKeys, switchable, settings)
        val started = manager.eventsFor("top").test()

        manager.notifyPlayerActive("top", "v1", VideoPlayerParams(), PointF(0f, 100f))
        // Turning autoplay off while top plays pauses it, and the later manual request starts it
        // again.
        autoPlay = false
        autoPlayChanges.onNext(false)
        manager.notifyPlayerActive("top", "v1", VideoPlayerParams(startType = StartType.MANUAL), PointF(0f, 100f))

        started.assertValues(PlayerEvent.Start("top"), PlayerEvent.Pause("top"), PlayerEvent.Start("top"))
    }

    @Test
    fun aVolumeKeyUnmutesThePlayers() {
        val muted = focus.mutedChanges().test()

        // mutedChanges first gives the current true state, then false once the volume event
        // arrives.
        volumeKeys.onNext(VolumeEvent(true))

        muted.assertValues(true, false)
        assertFalse(focus.isMuted())
    }
}
