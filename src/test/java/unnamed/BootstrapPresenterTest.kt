/*
 * Checks the splash presenter's exit. The startup work runs on onStart, and home opens only after
 * the work has finished, with or without an exit, and onRelease has been called. The startup task
 * is built from stubs: a completed first step, and a navigation step whose function either emits
 * the completion into the exit cache or throws. An age-gate navigator and an update check both
 * emit nothing, and age gating is off. The hosting activity is checked for a home launch and for
 * finishing.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import com.evtetec.activity.home.HomeActivity
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootstrapPresenterTest {

    @Test
    fun startupWorkExitOpensHomeOnceTheSplashIsReleased() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The exit cache the presenter listens to; the navigation step emits the completion into
        // it.
        val exits = Cache2()
        // The last step of the startup work is the navigation function, which emits the exit; no
        // update is due and the age gate is off, so the age-gate step runs it.
        val exitStep = SingleFactory { Single.just({ exits.completions().emit(AnalyticsEvent2.CompletionEvent) }) }
        // An update check that completes empty, so no update step interrupts startup.
        val noUpdate = object : ActivityComponent { override fun handle(): Maybe<*> = Maybe.empty<Any>() }
        val task = ProviderSource(Completable.complete(), null, exitStep, AgeGateNavigator { Maybe.empty<Any>() }, null, null, noUpdate, {}, AgeGatingDependencies.DISABLED)
        // The task sends its errors to the app's error sink, taken from the app component.
        task.errors = ApplicationProvider.getApplicationContext<NewsApplication>().appComponent.errorSink
        val presenter = BootstrapPresenter(activity, task, exits)

        presenter.onStart()
        // The sleeps let the work's background steps run, and idling the main looper delivers
        // their results; 50 rounds of 10 ms give about half a second.
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // The exit is known, but the splash is still up: nothing opens yet.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        // Releasing the splash is the last condition: the home activity is started and the splash
        // activity finishes.
        presenter.onRelease()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedStartupWorkStillOpensHomeOnceTheSplashIsReleased() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val exits = Cache2()
        // The last step of the startup work fails before it emits any exit.
        val failingStep = SingleFactory { Single.just<() -> Unit>({ throw IllegalStateException("exit step failed") }) }
        val noUpdate = object : ActivityComponent { override fun handle(): Maybe<*> = Maybe.empty<Any>() }
        val task = ProviderSource(Completable.complete(), null, failingStep, AgeGateNavigator { Maybe.empty<Any>() }, null, null, noUpdate, {}, AgeGatingDependencies.DISABLED)
        task.errors = ApplicationProvider.getApplicationContext<NewsApplication>().appComponent.errorSink
        val presenter = BootstrapPresenter(activity, task, exits)

        presenter.onStart()
        // Same wait as above, so the failing step has run before the splash is released.
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        presenter.onRelease()

        val next = shadowOf(activity).nextStartedActivity
        // The ?. makes a missing launch fail the assertion instead of throwing.
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
