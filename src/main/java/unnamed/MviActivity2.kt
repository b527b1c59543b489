/*
 * Base activity that feeds its lifecycle and system callbacks into an MVI pipeline.
 * bindDependencies has to run before onCreate reads the lateinit fields, for example from
 * onPreCreate. onCreate then sets up edge-to-edge drawing, builds the view through the facade and
 * runs the post-init action. Activity results and permission results are posted to the relay as
 * events.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.mvi.MviEvent
import com.evtetec.mvi.relay.ActivityResultEvent
import com.evtetec.mvi.relay.PermissionsResultEvent

abstract class MviActivity2 : MviActivity() {

    lateinit var mviCycleFacade: MviCycleFacade
    private lateinit var systemEventRelay: SystemEventRelay
    private lateinit var postInitializationAction: Action3

    open fun getPostInitAction(): (() -> Unit)? {
        return null
    }

    open fun onPreCreate(savedInstanceState: Bundle?) {
    }

    private fun runOptionalAction() {
        val action = getPostInitAction()
        if (action != null) {
            // The returned lambda is registered as a back-press handler rather than called now; a
            // null result registers nothing.
            ActivityUtils.addBackPressHandler(this) { action() }
        }
    }

    /**
     * Must run before onCreate reads these fields; otherwise accessing a lateinit property throws
     * UninitializedPropertyAccessException.
     */
    protected fun bindDependencies(mb: ComponentBundle) {
        mviCycleFacade = mb.primary
        systemEventRelay = mb.tertiary
        postInitializationAction = mb.secondary
    }

    final override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The result event is posted before super handles the callback.
        dispatchSystemEvent(
            ActivityResultEvent(requestCode, resultCode, data)
        )
        super.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // onPreCreate runs before super.onCreate and before any lateinit field is read, so
        // bindDependencies can be called from it.
        onPreCreate(savedInstanceState)
        enableEdgeToEdge()
        runOptionalAction()
        super.onCreate(savedInstanceState)
        // The view is built after super.onCreate, and the post-init action runs only once that
        // view exists.
        this.setupComposeContent()
        postInitializationAction.invoke()
        val isNightMode = ContextUtils.isNightMode(this)
        configureSystemBars(isNightMode)
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Unlike activity results, the permission event is posted after super has handled the
        // callback.
        dispatchSystemEvent(
            PermissionsResultEvent(requestCode, grantResults)
        )
    }

    protected open fun configureSystemBars(isNightMode: Boolean) {
        // Content draws behind the system bars; the binding path pads its root for the insets.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        val controller = WindowCompat.getInsetsController(this.window, this.window.decorView)
        // Day mode gets light-appearance bars with dark icons. Night mode gets the dark appearance.
        controller.setAppearanceLightNavigationBars(!isNightMode)
        controller.setAppearanceLightStatusBars(!isNightMode)
    }

    protected fun dispatchSystemEvent(event: MviEvent) {
        this.systemEventRelay.post(event)
    }

    /** Posts an event of the screen to its relay, as the host's own events are. */
    fun sendEvent(event: MviEvent) {
        dispatchSystemEvent(event)
    }

    protected open fun setupComposeContent() {
        val factory = object : LifecycleViewFactoryHost.ViewFactory, LifecycleViewFactoryHost.BindingFactory {

            override fun getLifecycle(): Lifecycle = this@MviActivity2.lifecycle

            override fun createBinding(
                layoutRes: Int,
                inflateFn: Function3<Any?, Any?, Any?, Any?>
            ): ViewBinding {
                // A nonzero layoutRes is applied with setTheme before inflation, so it acts as a
                // theme resource; 0 keeps the current theme.
                if (layoutRes != 0) {
                    this@MviActivity2.setTheme(layoutRes)
                }
                val inflater = LayoutInflater.from(this@MviActivity2)
                val container = findViewById<ViewGroup>(android.R.id.content)
                // Inflates against the content frame to get layout params without attaching;
                // setContentView then attaches the root.
                val binding = inflateFn(inflater, container, false) as ViewBinding
                ToolbarHelper.applyWindowInsetsPadding(binding.root)
                setContentView(binding.root)
                return binding
            }

            override fun createView(
                applyWindowInsetPadding: Boolean,
                content: Function2<Any?, Any?, Any?>
            ): View {
                // content receives the current composer and 0 as its two arguments.
                this@MviActivity2.setContent { content.invoke(currentComposer, 0) }
                // The composed view is the first child of the content frame
                return findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            }
        }
        this.mviCycleFacade.createView(factory)
    }
}
