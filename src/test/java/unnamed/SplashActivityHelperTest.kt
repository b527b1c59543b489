package unnamed

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash module: a start without a link shows the finished splash; a link shows the spinner and starts on it. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityHelperTest {

    @Test
    fun aBlankLinkGivesTheSplashAndALinkTheSpinner() {
        val module = SplashActivityHelper()

        val plain = module.createSpinnerState("  ").variant as BootstrapViewState.BootstrapVariant.ProcessStatus
        assertEquals(BootstrapViewState.AnimationState(BootstrapViewState.AnimationStatus.Finished, BootstrapViewState.AnimationType.Splash), plain.animationState)
        assertEquals(InitStep.Initialize(NavigationEvent4.Idle), module.createUriState(null))

        val linked = module.createSpinnerState("newsapp://weather").variant as BootstrapViewState.BootstrapVariant.ProcessStatus
        assertEquals(BootstrapViewState.AnimationState(BootstrapViewState.AnimationStatus.Started, BootstrapViewState.AnimationType.IndeterminateSpinner), linked.animationState)
        assertEquals(InitStep.Initialize(NavigationEvent4.DeepLink(Uri.parse("newsapp://weather"))), module.createUriState("newsapp://weather"))
    }
}
