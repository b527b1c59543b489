/*
 * Hosts a full-screen web page inside a Compose WebView screen. It reads the page address, the
 * flow name, the device values, an options JSON and two telemetry event keys from the launch
 * intent's extras. The @Inject fields are filled during construction. onCreate then sets window
 * behaviour, registers back handling and collects WebView events from the view model. It sets the
 * screen content only once an account exists, or after adding one is attempted. Back presses, page
 * events and the external-link dialog end in WebView navigation, in a flow result followed by
 * viewModel.complete(), or in finish().
 */
package com.evtetec.id.android.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.MainThread
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evtetec.id.android.Identity
import com.evtetec.id.android.bridge.FlowResult
import com.evtetec.id.android.core.configuration.Environment
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.configuration.IdentityOptions
import com.evtetec.id.android.core.logging.LogLevel
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.utilities.GsonUtils
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.error.TelemetryErrorCategory
import com.evtetec.id.android.error.TelemetryErrorCode
import com.evtetec.id.android.extensions.fromResources
import com.evtetec.id.android.storage.account.AccountAccess
import com.evtetec.id.android.telemetry.EventAction
import com.evtetec.id.android.telemetry.Telemetry
import com.evtetec.id.android.telemetry.TelemetryEventKey
import com.evtetec.id.android.ui.theme.IdentityTheme
import com.evtetec.id.android.ui.view.ConfirmDialog
import com.evtetec.id.android.ui.view.WebViewScreen
import com.evtetec.id.android.ui.viewmodel.IdentityViewModel
import com.evtetec.id.android.ui.viewmodel.IdentityViewModelFactory
import com.evtetec.id.android.ui.viewmodel.WebViewEvent
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import unnamed.StringResources15

internal class IdentityActivity : FragmentActivity() {

    @Inject
    internal lateinit var identityConfig: IdentityConfig

    @Inject
    internal lateinit var accountAccess: AccountAccess

    @Inject
    internal lateinit var stumper: Stumper

    @Inject
    internal lateinit var telemetry: Telemetry

    /**
     * Each of these reads an intent extra on first access, so none should be touched before the
     * activity has its launch intent; in practice they are first used from onCreate or from the
     * view model factory.
     */
    private val pageUrl: String by lazy { readPageUrl() }
    private val flow: String by lazy { readFlow() }
    private val deviceId: String by lazy { readDeviceId() }
    private val deviceGrantAssertion: String by lazy { readDeviceGrant() }
    private val identityOptions: IdentityOptions by lazy { readIdentityOptions() }

    private var shouldShowClose = true
    /**
     * Both flags are written only by SetCloseBehavior events; while shouldPreventBack is true, the
     * back callback ignores the press entirely.
     */
    private var shouldPreventBack = false

    init {
        // Injecting in the initializer runs before onCreate, so identityConfig and the other
        // fields are set before onCreate reads them; it also requires DIDagger.component to be
        // ready before the system constructs this activity.
        DIDagger.component.inject(this)
    }

    /**
     * The factory runs on the first access to viewModel; because it reads intent extras, that
     * first access must come after the intent is attached.
     */
    private val viewModel: IdentityViewModel by viewModels { createViewModelFactory() }

    @Suppress("DEPRECATION")
    override fun finish() {
        // The close animation is cleared right after super.finish(); API 34 and above use
        // overrideActivityTransition, and older releases fall back to the deprecated
        // overridePendingTransition.
        super.finish()
        // remove animation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, and the transparent colours apply to both light and dark
        // system bar styles.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        super.onCreate(savedInstanceState)
        val decorView = window.decorView

        // remove animation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }

        // set FLAG_SECURE to prevent peeks on screenshots production only
        if ((Identity.logLevel < LogLevel.DEBUG) && identityConfig.environment == Environment.PROD) {
            // Screenshots are blocked only when both conditions hold; for example, a DEBUG log
            // level in PROD leaves capture allowed.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // hide the system bars whenever they become visible; a swipe shows them transiently
        val windowInsetsController = WindowCompat.getInsetsController(window, decorView)
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Whenever the insets report either bar as visible, the bars are hidden again; the insets
        // are then passed to default handling so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, windowInsets ->
            if (windowInsets.isVisible(WindowInsetsCompat.Type.navigationBars()) ||
                windowInsets.isVisible(WindowInsetsCompat.Type.statusBars())) {
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            }

            ViewCompat.onApplyWindowInsets(v, windowInsets)
        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Main.immediate runs the body at once when already on the main thread, so the
                // flags and WebView state are read at the moment of the press.
                lifecycleScope.launch(Dispatchers.Main.immediate) {
                    if (shouldPreventBack) {
                        return@launch
                    }

                    val webView = window.decorView.findViewWithTag<WebView>(WEB_VIEW_TAG)
                    // Goes back only when at least two earlier history entries exist. With one or
                    // none, the press cancels the flow: a UserCancelled result is recorded for
                    // this flow name and the view model is told to complete.
                    if (webView != null && webView.canGoBackOrForward(-2)) {
                            webView.goBack()
                    } else {
                        Identity.setFlowResult(FlowResult.UserCancelled(flow))
                        viewModel.complete()
                    }
                }
            }
        })

        lifecycleScope.launch {
            // CREATED keeps collection active from onCreate until destruction, so events are
            // handled even while the activity is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.webViewEventFlow.collect {

                    stumper.i(TAG, "WebView Event Received $it")
                    // The lookup returns null until setScreen has composed the WebView, in which
                    // case a PageReady event does nothing.
                    val v = window.decorView.findViewWithTag<WebView>(WEB_VIEW_TAG)
                    when (it) {
                        is WebViewEvent.PageReady -> { v?.visibility = View.VISIBLE }
                        is WebViewEvent.Complete -> withContext(Dispatchers.Main.immediate) { finish() }
                        is WebViewEvent.OpenUrl -> openExternalUrl(it.url)
                        is WebViewEvent.SetCloseBehavior -> {
                            shouldShowClose = it.showClose
                            shouldPreventBack = it.preventBack
                        }
                    }
                }
            }
        }

        // an account must exist before the screen is shown
        val account = accountAccess.account
        // When no account exists, setScreen runs in the addAccount callback whatever the result,
        // so the screen appears even if adding failed.
        if (account != null) {
            stumper.i(TAG, "Account Found $account")
            setScreen()
        } else {
            accountAccess.addAccount {
                stumper.i(TAG, "add account result ${it.result}")
                setScreen()
            }
        }
    }

    @MainThread
    private fun openExternalUrl(url: String) {
        // The event started here stays open while the dialog is shown and is finished on the
        // cancel path or inside tryStartWebActivity.
        val eventKey = telemetry.startEvent(
            null,
            EventAction.EVENT_EXTERNAL_LINK,
            "url($url)",
        )

        val screenLang = identityConfig.language
        val parsedUri = Uri.parse(url)
        val destinationSummary = String.format(
            Locale.US,
            "%s://%s",
            parsedUri.scheme,
            parsedUri.host
        )

        // The texts come back in the order requested, and destructuring them requires at least
        // three entries.
        val (title, positiveButton, negativeButton) =
            fromResources(
                listOf(
                    StringResources15.dialog_open_in_web_browser,
                    StringResources15.dialog_ok,
                    StringResources15.dialog_cancel
                ),
                screenLang
            )
        val dialog = ConfirmDialog(
            title = title,
            message = destinationSummary,
            confirmTitle = positiveButton,
            dismissTitle = negativeButton,
            {
                tryStartWebActivity(parsedUri, eventKey)
            },
        ) {
            // Dismissing the dialog records a user cancellation as a by-design failure and closes
            // the event without opening anything.
            telemetry.appendCodes(
                eventKey,
                TelemetryErrorCategory.ERROR_CATEGORY_FAILURE_BY_DESIGN,
                TelemetryErrorCode.ERROR_CODE_USER_CANCELLED,
            )
            telemetry.finishEvent(eventKey)
        }

        dialog.show(supportFragmentManager, "ConfirmDialog")
    }

    private fun setScreen() {
        setContent {
            IdentityTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics { contentDescription = ROOT_VIEW_DESCRIPTION }
                ) {
                    // Starts as true, so the screen treats the page as loading until the view
                    // model's flow emits.
                    val isLoading by viewModel.isLoading().collectAsStateWithLifecycle(true)
                    WebViewScreen(
                        url = pageUrl,
                        viewModel = viewModel,
                        isLoading = isLoading,
                        deviceId = deviceId,
                        deviceGrantAssertion = deviceGrantAssertion,
                    )
                }
            }
        }
    }

    private fun tryStartWebActivity(uri: Uri, telemetryEventKey: TelemetryEventKey) {
        val target = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK opens the external handler in its own task rather than on top of this one.
        target.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // A null result means no installed activity handles the view intent, and starting it would
        // throw.
        val targetResolves = target.resolveActivity(packageManager) != null

        if (targetResolves) {
            startActivity(target)
        } else {
            val urlPath = uri.path
            // Only the URI's path is logged, not its host or query.
            stumper.e(TAG, "Unable to Start Activity for OpenURL: $urlPath")
            telemetry.appendCodes(
                telemetryEventKey,
                TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE,
                TelemetryErrorCode.ERROR_CODE_BROWSER_LAUNCH_FAILURE
            )
        }
        // Runs on both branches, so the event is closed whether or not the handler was found.
        telemetry.finishEvent(telemetryEventKey)
    }

    /**
     * A missing PAGE_URL loads about:blank; the other string extras fall back to an empty string.
     */
    private fun readPageUrl() = intent.extras?.getString(PAGE_URL) ?: BLANK_URL
    private fun readFlow() =  intent.extras?.getString(FLOW_KEY).orEmpty()
    private fun readDeviceId() =  intent.extras?.getString(DEVICE_ID_KEY).orEmpty()
    private fun readDeviceGrant() =  intent.extras?.getString(DEVICE_GRANT_KEY).orEmpty()
    private fun readIdentityOptions(): IdentityOptions {
        // An absent or empty extra becomes "{}", so Gson returns an IdentityOptions with unset
        // fields instead of null; malformed JSON is not caught here.
        val identityOptionsJson = intent.extras?.getString(OPTIONAL_CONFIGS).orEmpty().ifEmpty { "{}" }
        return Gson().fromJson(identityOptionsJson, IdentityOptions::class.java)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val apiEvJsonFromIntent = intent.extras?.getString(API_EVENT_KEY_EXTRA)
        // Malformed JSON is logged and treated as absent, so the factory is still built with a
        // null key.
        val apiEv : TelemetryEventKey? = apiEvJsonFromIntent?.let {
            val gson = GsonUtils.createStandardGson()
            try {
                gson.fromJson(it, TelemetryEventKey::class.java)
            } catch (e: Exception) {
                stumper.e(TAG, "Failed to parse API event key")
                null
            }
        }

        val launchEvJsonFromIntent = intent.extras?.getString(LAUNCH_EVENT_KEY_EXTRA)
        // Parsed in the same way as the API key; a failure yields null instead of stopping the
        // activity.
        val launchEv : TelemetryEventKey? = launchEvJsonFromIntent?.let {
            val gson = GsonUtils.createStandardGson()
            try {
                gson.fromJson(it, TelemetryEventKey::class.java)
            } catch (e: Exception) {
                stumper.e(TAG, "Failed to parse launch event key")
                null
            }
        }
        return IdentityViewModelFactory(apiEv, launchEv, identityOptions, pageUrl)
    }

    companion object {
        /**
         * Intent extra keys and fixed values shared with the code that starts this activity and
         * with the WebView screen.
         */
        const val BLANK_URL = "about:blank"
        const val PAGE_URL = "PAGE_URL"
        const val FLOW_KEY = "FLOW_KEY"
        const val DEVICE_ID_KEY = "DEVICE_ID_KEY"
        const val DEVICE_GRANT_KEY = "DEVICE_GRANT_KEY"
        const val OPTIONAL_CONFIGS = "OPTIONAL_CONFIGS"
        const val WEB_VIEW_TAG = "WEB_VIEW"
        const val ROOT_VIEW_DESCRIPTION = "identity"
        const val API_EVENT_KEY_EXTRA = "API_EVENT_KEY"
        const val LAUNCH_EVENT_KEY_EXTRA = "LAUNCH_EVENT_KEY"

        private const val TAG = "IdentityActivity"
        const val DEVICE_ID_HEADER = "Device-ID"
        const val DEVICE_TOKEN_HEADER = "X-Disney-Identity-Device-Token"
    }
}
