package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import com.evtetec.activity.home.HomeActivity
import io.reactivex.Completable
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
        val exits = Cache2()
        var startupActionRan = false
        // The last step of the startup work is the navigation function, which emits the exit.
        val exitStep = SingleFactory { Single.just({ exits.completions().emit(AnalyticsEvent2.CompletionEvent) }) }
        val task = ProviderSource(Completable.complete(), null, exitStep, null, null, null, null, { startupActionRan = true }, null)
        val presenter = BootstrapPresenter(activity, task, exits)

        presenter.onStart()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(startupActionRan)
        // The exit is known, but the splash is still up: nothing opens yet.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        presenter.onRelease()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }
}
