/*
 * Runs the web-based identity screen. A JavaScript bridge calls back into this listener, and those
 * calls become WebViewEvent values on a shared flow and a loading flag on a state flow, which the
 * screen collects. A coroutine started at construction waits for the page to signal that it is
 * ready. pageReady cancels that coroutine under cancelLock; if it is not cancelled in time, it
 * records FlowResult.Timeout and emits Complete. Telemetry for the launch is appended at init and
 * finished on the first pageReady.
 */
package com.evtetec.id.android.ui.viewmodel

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.id.android.Identity
import com.evtetec.id.android.bridge.FlowResult
import com.evtetec.id.android.bridge.IdentityUiToSDKBridge
import com.evtetec.id.android.bridge.JavascriptBridgeListener
import com.evtetec.id.android.core.configuration.IdentityOptions
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.storage.LocalStorage
import com.evtetec.id.android.telemetry.Telemetry
import com.evtetec.id.android.telemetry.TelemetryEventKey
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class IdentityViewModel(
    override val apiEventKey: TelemetryEventKey?,
    launchEventKey: TelemetryEventKey?,
    override val identityOptions: IdentityOptions?,
    private val pageUrl: String
) : ViewModel(), JavascriptBridgeListener {

    companion object {

        private const val TAG = "IdentityViewModel"
        /**
         * The timeout is counted from construction. A pageReady that arrives after it fires still
         * emits PageReady.
         */
        private val LAUNCH_TIMEOUT = 60.toDuration(DurationUnit.SECONDS)
    }

    /**
     * The following properties are injected by Dagger in init
     */

    @Inject
    internal lateinit var stumper: Stumper
    @Inject
    internal lateinit var unsecureStorage: LocalStorage
    @Inject
    internal lateinit var telemetry: Telemetry
    @Inject
    internal lateinit var registeredDevice: RegisteredDeviceHolder

    /**
     * The flow has no replay or buffer, so emit suspends until every current collector takes the
     * event, and events sent while nothing is collecting are dropped.
     */
    private val _webViewEventFlow = MutableSharedFlow<WebViewEvent>()
    val webViewEventFlow = _webViewEventFlow.asSharedFlow()

    /**
     * Starts true so the loader shows until the page calls hideLoader.
     */
    private val _isLoading = MutableStateFlow(true)
    private val isLoading = _isLoading.asStateFlow()

    /**
     * Makes the timeout report and pageReady's cancellation take turns, so they never run at the
     * same time.
     */
    private val cancelLock = Mutex()

    // Reports a timeout if the page does not signal that it is ready in time
    internal val launchTimeoutJob : Job = viewModelScope.launch {
        // This initializer runs before init, but the job only touches the lateinit fields after
        // this delay, by which time init has injected them.
        delay(LAUNCH_TIMEOUT)
        cancelLock.withLock {
            // This is false when pageReady cancelled the job while it waited for the lock, and
            // then the timeout report is skipped.
            if (isActive) {
                stumper.e(TAG, "Page Ready Not Received")
                Identity.setFlowResult(FlowResult.Timeout)
                complete()
            }
        }
    }

    /**
     * Cleared after the first pageReady so the launch event is finished at most once.
     */
    internal var pageReadyLaunchEventKey: TelemetryEventKey? = launchEventKey

    init {
        // Must run before any use of the injected fields below.
        DIDagger.component.inject(this)
        if (launchEventKey != null) {
            telemetry.appendCodes(launchEventKey, message = "url($pageUrl)")
        }
        else {
            stumper.e(TAG, "IdentityActivity launched without a tracking event active")
        }
    }

    /**
     * Each override only logs and then falls back to the default WebViewClient behaviour.
     */
    @SuppressLint("SetJavaScriptEnabled")
    internal val webViewClient = object : WebViewClient() {

        private val TAG = "WebViewClient"

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            stumper.d(TAG, "WVC // onPageFinished // $url")
        }

        override fun onPageStarted(view: WebView, url: String, favIcon: Bitmap?) {
            super.onPageStarted(view, url, favIcon)
            stumper.d(TAG, "WVC // onPageStarted // $url")
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            stumper.w(TAG, "WVC // onReceivedError // ${error?.description}")
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            stumper.w(TAG, "WVC // onReceivedSslError")
        }

        // Returns the default result, so the WebView loads the URL itself.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            stumper.d(TAG, "WVC // shouldOverrideUrlLoading // ${request?.url}")
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private fun setLoading(isLoading: Boolean) {

        _isLoading.value = isLoading
    }

    /**
     * When this is called from the timeout job, the cancel hits that same job, which has already
     * done its work.
     */
    override suspend fun complete() {
        _webViewEventFlow.emit(WebViewEvent.Complete)
        launchTimeoutJob.cancel()
    }

    override fun hideLoader() {
        setLoading(false)
    }

    /**
     * Configures the [WebView] with the bridge that will be processing the calls
     * that originate from the web UI.
     */
    fun injectBridge(webView: WebView) {

        stumper.i(TAG, "Injecting Identity Javascript Bridge")

        // The user agent string is stored under a fixed key before the bridge is added.
        unsecureStorage.put(
            key = "com.identity.browseragent",
            value = webView.settings.userAgentString,
            type = String::class.java,
            telemetryEventKey = apiEventKey
        )
        // Registers the bridge under the name the page script calls. The bridge is given this view
        // model as its listener, so its calls reach the overrides in this class.
        webView.addJavascriptInterface(IdentityUiToSDKBridge(webView, this), "identityUIToSDK")
    }

    fun isLoading() = isLoading

    override suspend fun openUrl(url: String) {
        _webViewEventFlow.emit(WebViewEvent.OpenUrl(url))
    }

    /**
     * Taking cancelLock waits for any timeout report already in progress to finish. cancelAndJoin
     * then makes sure the timer coroutine has fully stopped before PageReady is emitted.
     */
    override suspend fun pageReady() {
        cancelLock.withLock {
            launchTimeoutJob.cancelAndJoin()
        }
        _webViewEventFlow.emit(WebViewEvent.PageReady)
        pageReadyLaunchEventKey?.let {
            telemetry.finishEvent(it)
            pageReadyLaunchEventKey = null
        }
    }

    override suspend fun setCloseBehavior(showClose: Boolean, preventBack: Boolean) {
        _webViewEventFlow.emit(WebViewEvent.SetCloseBehavior(showClose, preventBack))
    }

    override fun showLoader() {
        setLoading(true)
    }
}
