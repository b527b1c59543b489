/*
 * Checks which exit event the navigation from OnboardingNavigationFactory reports. When the
 * experiments provider answers, it is a screen selection naming the onboarding experiment's
 * variant. When the provider never answers within the timeout, it is a completion event.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.experiments.api.model.Experiment
import com.evtetec.experiments.api.model.Experiments
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingNavigationFactoryTest {

    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
    private val exits = Cache2()

    /**
     * Subscribes to the exit stream before creating and invoking the navigation so its event is
     * caught; values().single() fails if none or several arrive.
     */
    private fun exitOf(experiments: ExperimentsProvider, timeoutMillis: Long = 3000L): AnalyticsEvent2 {
        val observer = TestObserver<AnalyticsEvent2>()
        exits.exits().subscribe(observer)
        val navigation = OnboardingNavigationFactory(prefs, exits, experimentsProvider = experiments, timeoutMillis = timeoutMillis).create().blockingGet()
        @Suppress("UNCHECKED_CAST")
        (navigation as () -> Unit).invoke()
        return observer.values().single()
    }

    @Test
    fun theOnboardingExperimentsVariantOpensItsFlow() {
        val experiments = object : ExperimentsProvider {
            override fun fetchExperiments() = Single.just(Experiments(experiments = mapOf("wpnx-abcn-global-onboarding" to Experiment("c", 0))))
        }
        assertEquals(AnalyticsEvent2.ScreenSelectedEvent("c"), exitOf(experiments))
    }

    @Test
    fun anExperimentsServiceThatDoesNotAnswerCompletesTheStart() {
        val silent = object : ExperimentsProvider {
            override fun fetchExperiments() = Single.never<Experiments>()
        }
        // A 50 ms timeout keeps the never-answering fetch from stalling the test for the default
        // 3000 ms.
        assertEquals(AnalyticsEvent2.CompletionEvent, exitOf(silent, timeoutMillis = 50L))
    }
}
