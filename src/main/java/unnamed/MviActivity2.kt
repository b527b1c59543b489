package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

/**
 * Subclasses must call bindDependencies before onCreate runs. The lateinit fields are read during
 * onCreate and throw if still unset.
 */
abstract class MviActivity2 : MviActivity() {

    lateinit var mviCycleFacade: MviCycleFacade
    private lateinit var systemEventRelay: SystemEventRelay
    private lateinit var postInitializationAction: PostInitializationAction

    open fun getPostInitAction(): (() -> Unit)? {
        return null
    }

    open fun onPreCreate(savedInstanceState: Bundle?) {
    }

    private fun runOptionalAction() {
        val action = getPostInitAction()
        if (action != null) {
            // The action goes to the back-press handler and is not called here.
            ActivityUtils.addBackPressHandler(this) { action() }
        }
    }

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
        // The event is posted before super is called. Permission results below are posted after
        // super.
        dispatchSystemEvent(
            ActivityResultEvent(requestCode, resultCode, data)
        )
        super.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // This hook runs first, before edge-to-edge setup and super.onCreate.
        onPreCreate(savedInstanceState)
        enableEdgeToEdge()
        runOptionalAction()
        super.onCreate(savedInstanceState)
        // This needs mviCycleFacade bound. Content exists before the post-init action and bar
        // styling run.
        this.setupComposeContent()
        postInitializationAction()
        val isTablet = ContextUtils.isTabletConfiguration(this)
        configureSystemBars(isTablet)
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        dispatchSystemEvent(
            PermissionsResult(
                requestCode,
                ArrayUtil.asStringList(permissions),
                ArrayUtil.asIntList(grantResults)
            )
        )
    }

    protected open fun configureSystemBars(isTablet: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        val controller = WindowCompat.getInsetsController(this.window, this.window.decorView)
        // Phones get light-appearance bars with dark icons. Tablets get the dark appearance.
        controller.setAppearanceLightNavigationBars(!isTablet)
        controller.setAppearanceLightStatusBars(!isTablet)
    }

    protected fun dispatchSystemEvent(event: SystemEvent) {
        this.systemEventRelay.post(event)
    }

    protected open fun setupComposeContent() {
        val factory = object : FactoryHost.ComposeFactory, FactoryHost.BindingFactory {

            override val lifecycle: Lifecycle = this@MviActivity2.lifecycle

            override fun createBinding(
                layoutRes: Int,
                inflateFn: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> ViewBinding
            ): ViewBinding {
                // layoutRes is applied as a theme, not inflated. A value of 0 skips setTheme.
                if (layoutRes != 0) {
                    this@MviActivity2.setTheme(layoutRes)
                }
                val inflater = LayoutInflater.from(this@MviActivity2)
                val container = findViewById<ViewGroup>(android.R.id.content)
                // The parent only supplies layout params. setContentView attaches the root
                // afterwards.
                val binding = inflateFn(inflater, container, false)
                ToolbarHelper.applyWindowInsetsPadding(binding.root)
                setContentView(binding.root)
                return binding
            }

            override fun createView(
                applyWindowInsetPadding: Boolean,
                content: @Composable () -> Unit
            ): View {
                this@MviActivity2.setContent { content() }
                // The composed view is the first child of the content frame
                return findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            }
        }
        this.mviCycleFacade.createView(factory)
    }
}
