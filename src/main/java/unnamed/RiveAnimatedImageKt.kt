package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Provides the factory used to create Rive views.
 */
val LocalRiveControllerFactory = staticCompositionLocalOf { createController() }

/**
 * Creates the default Rive controller factory.
 */
fun createController(): RiveControllerFactory = RiveControllerFactoryImpl()

/**
 * Composable function that displays a Rive animated image using an Android view.
 *
 * @param id ID of the Rive file resource
 * @param modifier Compose modifier for styling the view
 * @param fit How the animation should fit within its container
 * @param artboard Optional artboard within the Rive file to use
 * @param stateMachine Optional state machine within the artboard to use
 * @param autoplay Whether the animation should start playing immediately
 * @param alignment Where to align the artwork within the view
 * @param onRiveEventReceived Receives the stream of playback events from the animation
 */
@Composable
fun RiveAnimatedImage(
    id: Int,
    modifier: Modifier = Modifier,
    fit: Fit,
    artboard: String? = null,
    stateMachine: String? = null,
    autoplay: Boolean = true,
    alignment: Alignment? = Alignment.CENTER,
    onRiveEventReceived: (Observable<*>) -> Unit
) {
    // toSerialized keeps onNext and onComplete calls from different threads from overlapping.
    val eventSubject = remember { PublishSubject.create<RiveEvent>().toSerialized() }

    // Report event stream to caller
    LaunchedEffect(eventSubject) {
        // hide() lets callers only subscribe. They cannot cast the stream back to a subject and
        // push events.
        onRiveEventReceived(eventSubject.hide())
    }

    // This is read during composition because the AndroidView factory lambda is not composable and
    // cannot read CompositionLocals.
    val controllerFactory = LocalRiveControllerFactory.current
    AndroidView(
        factory = { context ->
            controllerFactory.createView(
                context = context,
                id = id,
                fit = fit,
                artboard = artboard,
                stateMachine = stateMachine,
                autoplay = autoplay,
                alignment = alignment,
            ).also { view ->
                val listener = RivePlaybackListener(eventSubject)
                // This runs only when the view is created, so each view gets exactly one listener.
                controllerFactory.addListener(view, listener)
            }
        },
        modifier = modifier
    )

    // The Unit key runs this once per entry into composition. On leaving, subscribers get
    // onComplete.
    DisposableEffect(Unit) {
        CompletionOnDispose(eventSubject)
    }
}
