/*
 * Hosts a Compose screen that renders featureComposable and turns Activity callbacks into MviEvent
 * objects posted to this activity's eventBus. New intents, activity results and permission results
 * are wrapped as NewIntentEvent, ActivityResult and LocationStatus and sent through
 * dispatchAction. When isEdgeToEdgeEnabled is overridden to true, a back press posts
 * FilterEventSource.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.evtetec.mvi.MviEvent
import com.evtetec.mvi.relay.NewIntentEvent

abstract class ComposeHostedMviActivity : MviActivity() {

    open val isEdgeToEdgeEnabled: Boolean
        get() = false

    /**
     * Must be assigned before the first composition, since the setContent block reads it and an
     * unset lateinit throws.
     */
    lateinit var featureComposable: StateContentView

    val eventBus = EventBus()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isEdgeToEdgeEnabled) {
            ActivityUtils.addBackPressHandler(this) {
                startDeferredWork()
            }
        }

        super.onCreate(savedInstanceState)
        setContent {
            featureComposable.render()
        }
    }

    private fun startDeferredWork() {
        dispatchAction(FilterEventSource)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        dispatchAction(
            NewIntentEvent(intent)
        )
    }

    /**
     * Final, so subclasses receive results only as ActivityResult events; the event is posted
     * before the superclass call.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        dispatchAction(
            ActivityResult(
                requestCode,
                resultCode,
                data
            )
        )

        super.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        dispatchAction(
            LocationStatus(
                requestCode,
                permissions.toList(),
                grantResults.toList()
            )
        )
    }

    fun dispatchAction(action: MviEvent) {
        eventBus.post(action)
    }
}
