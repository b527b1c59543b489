package unnamed

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.observers.BaseTestConsumer
import io.reactivex.observers.TestObserver
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start's age-gate step: the age-gating session holds the start until it is approved; a blocked one keeps it. */
@RunWith(RobolectricTestRunner::class)
class AgeGateBootstrapTest {

    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()
    private var exits = 0

    private fun start(states: PublishSubject<Any>): TestObserver<Any> {
        // The update check fails (no version-check document): the start goes on to its exit.
        val failingCheck = object : ActivityComponent { override fun handle(): Maybe<*> = Maybe.error<Any>(IOException("no version check")) }
        val exit = SingleFactory { Single.just({ exits++ }) }
        val bootstrap = AgeGateModule().provideBootstrap(AgeGatingDependencies.DISABLED.copy(output = states), exit, app.appComponent.errorSink,
            AgeGateNavigator { Maybe.empty<Any>() }, failingCheck, io.reactivex.Completable.complete(), {})
        val events = TestObserver<Any>()
        bootstrap.observe(InitStep.Initialize(NavigationEvent4.Idle)).subscribe(events)
        // the step subscribes to the session's states on the io scheduler: wait until it listens (a state sent before is lost)
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30)
        while (!states.hasObservers()) {
            assertTrue("the step never listened to the session's states", System.nanoTime() < deadline)
            Thread.sleep(1)
        }
        return events
    }

    private fun settle(events: TestObserver<Any>, count: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        events.awaitCount(count, BaseTestConsumer.TestWaitStrategy.SLEEP_1MS, 30_000)
    }

    @Test
    fun theStartWaitsAtTheAgeGateUntilTheSessionIsApproved() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val states = PublishSubject.create<Any>()
        val events = start(states)
        states.onNext(stateUpdate(AgeGatingViewState(variant = AgeGatingViewState.AgeGatingVariant.Unknown), null))
        settle(events, 1)
        assertEquals(listOf<Any>(AgeGateEvent.Idle), events.values())

        states.onNext(stateUpdate(AgeGatingViewState(variant = AgeGatingViewState.AgeGatingVariant.Approved(AgeVerificationState.ApprovedAdult)), null))
        settle(events, 3)
        assertEquals(AgeGateEvent.Loaded, events.values()[1])
        (events.values()[2] as AgeGateEvent.Wrapper).action(activity)
        assertEquals(1, exits)
        events.awaitTerminalEvent()
        events.assertComplete()

        // a blocked user stays at the gate: the step ends without a way on
        val blocked = PublishSubject.create<Any>()
        val held = start(blocked)
        blocked.onNext(stateUpdate(AgeGatingViewState(variant = AgeGatingViewState.AgeGatingVariant.Blocked(AgeVerificationState.Minor)), null))
        held.awaitTerminalEvent()
        assertEquals(listOf<Any>(AgeGateEvent.Idle), held.values())
        assertTrue(exits == 1)
    }
}
