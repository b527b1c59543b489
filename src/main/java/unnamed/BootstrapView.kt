/*
 * Shows the app's startup screen in Compose and turns what the splash reports into InitStep values
 * for the state machine it extends. Both splash forms push LoadedEvent then SplashEvent into one
 * shared subject: the Rive animation does so on its Play event, the static image on first
 * composition. getItems splits that subject into two streams. LoadedEvent calls presenter.onStop
 * and yields InitStep.Done, and SplashEvent calls presenter.onStart and yields InitStep.Idle.
 * Rendering reads a BootstrapViewState, keeps the bars content composed underneath, and lays the
 * splash or a loading spinner over it unless age gating is under way.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import app.rive.runtime.kotlin.core.Fit
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import unnamed.BootstrapViewState.AnimationStatus
import unnamed.BootstrapViewState.AnimationType
import unnamed.BootstrapViewState.BootstrapVariant.ProcessStatus

/**
 * foldBackState goes straight to EventMergingViewState; this class only supplies the item streams,
 * the rendering and the theme.
 */
class BootstrapView(
    private val animatedSplash: Boolean,
    private val theme: CuentoApplicationThemeConfiguration,
    private val presenter: BootstrapPresenter,
    private val bars: StateContentView,
    foldBackState: (InitStep) -> InitStep,
) : EventMergingViewState(foldBackState) {

    /**
     * Shared by both splash forms and both getItems streams. toSerialized makes onNext calls from
     * the Rive playback stream and from composition coroutines arrive one at a time rather than
     * overlapping.
     */
    private val events = PublishSubject.create<BootstrapEvent>().toSerialized()

    /**
     * Every item of the given stream is forwarded into the shared subject. A completion or error
     * from that stream is passed on too, after which the subject emits nothing more.
     */
    private fun subscribeEvents(events: Observable<BootstrapEvent>) {
        events.subscribe(this.events)
    }

    /**
     * Sets the spoken description on the node being built by a semantics block; showLoading passes
     * in its own receiver.
     */
    private fun applyContentDescription(
        contentDescription: String,
        semanticsPropertyReceiver: SemanticsPropertyReceiver,
    ) {
        semanticsPropertyReceiver.contentDescription = contentDescription
    }

    @Composable
    private fun showLoading() {
        // Resolved here, outside the semantics lambda, because stringResource is composable and
        // that lambda is not.
        val loadingContentDescription = stringResource(R.string.loading_icon)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("SPLASH_PROGRESS_VIEW"),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(40.dp)
                    .semantics {
                        applyContentDescription(
                            loadingContentDescription,
                            this,
                        )
                    },
                color = CuentoApplicationTheme.colorScheme.progressIndicator.color,
            )
        }
    }

    @Composable
    private fun showSplash() {
        if (animatedSplash) {
            RiveAnimatedImage(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("SPLASH_ANIMATION_VIEW"),
                id = R.raw.splash_screen,
                fit = Fit.COVER,
                // Playing means the animation has loaded and shows: the same two events as the static splash.
                onRiveEventReceived = { playback ->
                    subscribeEvents(playback.concatMap { if (it === RiveEvent.Play) Observable.just(BootstrapEvent.LoadedEvent, BootstrapEvent.SplashEvent) else Observable.empty() })
                },
            )
        } else {
            showStaticSplash()
        }
    }

    @Composable
    private fun showStaticSplash() {
        // Keyed on Unit, so both events are sent once when the static splash enters composition,
        // not on every recomposition. LoadedEvent goes first, so Done is produced before Idle.
        LaunchedEffect(Unit) {
            events.onNext(BootstrapEvent.LoadedEvent)
            events.onNext(BootstrapEvent.SplashEvent)
        }

        Image(
            modifier = Modifier
                .fillMaxSize()
                .testTag("SPLASH_STATIC_VIEW"),
            painter = painterResource(id = R.drawable.splash_background),
            contentDescription = stringResource(R.string.splash_background),
        )
    }

    @Suppress("DEPRECATION")
    @Composable
    private fun showStatusBar() {
        val view = LocalView.current
        LaunchedEffect(Unit) {
            // The cast throws if the composition's context is not itself an Activity. The flag set
            // below asks for light status bar icons while this screen shows.
            val window = (view.context as Activity).window
            val windowInsetsController = WindowCompat.getInsetsController(window, view)
            windowInsetsController.isAppearanceLightStatusBars = false
        }
    }

    @Composable
    private fun showContent(viewState: BootstrapViewState) {
        // show splash status bar
        showStatusBar()

        val status = viewState.variant
        // Any other variant draws nothing beyond the status bar setup.
        if (status is ProcessStatus) {
            // True only when the animation has Started and the bootstrap status is NotStarted with
            // exactly this reason. A Finished animation, or NotStarted with another reason, gives
            // false. Any other bootstrap status makes the cast yield null, which also gives false.
            val isAgeGating = status.animationState.status == AnimationStatus.Started
                && (status.bootstrapStatus.status as? AnimationStatus.NotStarted)?.reason == "reason:Age Gating Required"

            // show content, where Age Gating is placed
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .consumeWindowInsets(WindowInsets.systemBars),
                contentAlignment = Alignment.TopStart,
            ) {
                // The bars content is always composed but drawn at alpha 0 unless age gating is
                // under way. It therefore keeps its composition while the splash covers it and
                // becomes visible at once when age gating starts.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(if (isAgeGating) 1.0f else 0.0f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    bars.render()
                }

                // show splash
                if (!isAgeGating) {
                    // The Splash type shows the splash; every other animation type shows the
                    // spinner.
                    when (status.animationState.type) {
                        AnimationType.Splash -> {
                            // notify the presenter once the splash animation has finished
                            if (status.animationState.status == AnimationStatus.Finished) {
                                // Runs once when the Finished status first composes this branch.
                                // It runs again only if the branch leaves composition and comes
                                // back.
                                LaunchedEffect(Unit) {
                                    presenter.onRelease()
                                }
                            }
                            showSplash()
                        }

                        else -> {
                            showLoading()
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun renderContent(content: @Composable () -> Unit) {
        // Each rendered item is wrapped in the app theme, which showLoading reads for the spinner
        // color.
        CuentoApplicationTheme(theme) {
            content()
        }
    }

    @Composable
    override fun renderItem(item: EventPayload2) {
        // The cast throws for any item that is not a BootstrapViewState.
        showContent(item as BootstrapViewState)
    }

    /**
     * This view has no nested views, so it renders everything itself.
     */
    override fun childViews(): List<ComposeStateBase> = emptyList()

    /**
     * Both streams read the same subject, so each event reaches both filters and passes exactly
     * one. The presenter call in doOnNext runs before its InitStep is emitted, once per event for
     * each subscriber.
     */
    override fun getItems(): List<Observable<out InitStep>> =
        listOf(
            events.filter { it is BootstrapEvent.LoadedEvent }
                .doOnNext { presenter.onStop() }
                .map { InitStep.Done },
            events.filter { it is BootstrapEvent.SplashEvent }
                .doOnNext { presenter.onStart() }
                .map { InitStep.Idle },
        )
}
