/*
 * Presents a card that shows web content in a WebView, either inline HTML or a URL. After the
 * first page finishes loading, it turns in-page navigation into ComponentAction events on the
 * Observable that bind returns. Page JavaScript can send query parameters through the linklanguage
 * bridge; these are appended to loaded URLs and kept across recreation in the view tree's
 * SavedStateRegistry, keyed by the content id. bind must run first: it sets contentId, restores
 * state, configures the WebView and loads the content. Disposing the returned stream, or calling
 * onDestroy, releases the subscriptions and the registry entry.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.cast
import io.reactivex.subjects.PublishSubject
import unnamed.AdaptiveCardModel.Element2.WebView2
import unnamed.AdaptiveCardModel.Element2.WebView2.WebContent
import unnamed.ToolbarHelper.hide
import unnamed.ToolbarHelper.show
import unnamed.UriBuilderExtensions.appendQueryParameters

class LinkLanguageWebController(
    val view: View,
    private val languageSource: PrivacyConfiguration,
    private val chromeClient: WebChromeClient? = null,
    private val messageParser: Resolver2? = null,
    private val touchSubject: PublishSubject<WebViewTouched>? = null,
    private val onBind: ((WebView2, LinkLanguageBinding) -> Unit)? = null,
    private val renderProcessClient: Courier
) : CardPresenter, SavedStateRegistry.SavedStateProvider {
    private val binding = LinkLanguageBinding.bind(view)
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Non-null only while this object is registered as a provider. It also acts as the guard that
     * makes restoreState register at most once until releaseResources clears it.
     */
    private var savedStateRegistry: SavedStateRegistry? = null
    private lateinit var contentId: String
    /**
     * These parameters are appended by localizeUrl to every URL loaded. setQueryParams replaces
     * the whole map, and saveState stores it in the bundle.
     */
    private var queryParams = hashMapOf<String, String>()
    private val navigationSubject = PublishSubject.create<ComponentAction>()
    /**
     * Holds the last URL passed to loadUrl. loadContent skips a reload when the localized URL
     * equals it, and onDestroy clears it so the next bind loads again.
     */
    private var currentUrl = ""

    override fun bind(lead: FeedLead): Observable<Any> {
        // Must be set before restoreState, which uses it as the saved-state key and as the bundle
        // key. Query parameters of another content are not carried over.
        if (this::contentId.isInitialized && contentId != lead.detail.id) queryParams = hashMapOf()
        contentId = lead.detail.id
        restoreState()

        // Runs before configureSettings and loadContent, so the callback sees the binding before
        // the WebView is set up and loaded.
        onBind?.invoke(lead.detailObject(), binding)

        configureSettings(lead = lead)
        loadContent(lead = lead)

        setTouchListener()

        // hide keeps callers from casting the stream back to the subject and pushing events into
        // it.
        return navigationSubject
            .hide()
            .cast<Any>()
            .doOnDispose { releaseResources() }
    }

    private fun applyDarkMode(settings: WebSettings, enable: Boolean) {
        when {
            // Android 10+ with WebView support uses algorithmic darkening; otherwise legacy
            // FORCE_DARK is used. If neither is supported, the setting is left untouched.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING) -> {
                // New style
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, enable)
            }

            WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) -> {
                // Legacy algorithmic darkening
                val mode = if (enable) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
                WebSettingsCompat.setForceDark(settings, mode)

            }
        }
    }

    private fun loadContent(lead: FeedLead) {
        when (val content = lead.detailObject<WebView2>().content) {
            is WebContent.Html -> {
                // Query parameters go only onto the base URL. The HTML is loaded as given, with no
                // history URL.
                val baseUrl = content.baseUrl?.let { localizeUrl(url = it) }
                binding.webView.loadDataWithBaseURL(
                    baseUrl,
                    content.html,
                    "text/html",
                    "UTF-8",
                    null
                )
            }

            is WebContent.Url -> {
                val url = localizeUrl(url = content.url)
                // For example, if bind runs twice with the same URL and unchanged parameters, the
                // second call finds currentUrl equal and does not reload, so the page keeps its
                // state.
                if (currentUrl != url) {
                    currentUrl = url
                    binding.webView.loadUrl(url)
                }
            }

        }
    }

    private fun localizeUrl(url: String): String {

        // With no parameters, the URL is returned as given, so it is not parsed or rebuilt.
        if (queryParams.isEmpty()) return url

        return url.toUri()
            .buildUpon()
            .appendQueryParameters(queryParams)
            .build()
            .toString()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureSettings(lead: FeedLead) {
        val webView = binding.webView
        val settings = webView.settings

        webView.applyAspectRatio(AspectRatio.Ratio.Default)

        if (chromeClient != null) {
            setChromeClient(webView)
        }
        setWebViewClient(webView, lead)

        // JavaScript is needed both for the linklanguage bridge and for the scripts evaluated in
        // onPageStarted. Content and file URL access are turned off.
        settings.javaScriptEnabled = true
        settings.allowContentAccess = false
        settings.allowFileAccess = false
        // Exposes the @JavascriptInterface methods of this object, here sendJSONMessage, to page
        // scripts under the name linklanguage.
        webView.addJavascriptInterface(this, "linklanguage")
        applyNightMode(settings)

        // The render-process client is installed only where the WebView supports it; elsewhere the
        // call is skipped.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE)) {
            WebViewCompat.setWebViewRenderProcessClient(
                binding.webView,
                RenderProcessMonitor(renderProcessClient)
            )
        }

        settings.domStorageEnabled = true
    }

    private fun applyNightMode(settings: WebSettings) {
        // Dark mode follows the night bits of the view's current uiMode. For example,
        // UI_MODE_NIGHT_NO yields false, which turns darkening off.
        val nightMode =
            binding.root.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        applyDarkMode(settings, nightMode)
    }

    private fun setChromeClient(view: WebView) {
        view.webChromeClient = chromeClient
    }

    private fun setWebViewClient(webView: WebView, lead: FeedLead) {

        webView.webViewClient = object : WebViewClient() {
            // The flag belongs to this client instance. Each bind installs a new client, so the
            // flag starts false again for every content.
            private var pageFinished = false

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // Until the first page finishes, every navigation loads inside the WebView. After
                // that, blank URLs still load in place, and all others are emitted
                // as a ComponentAction and cancelled.
                return if (!pageFinished || url.isBlank()) {
                    false
                } else {
                    val action = ComponentAction(
                        uri = url.toUri(),
                        componentData = lead
                    )
                    navigationSubject.onNext(action)
                    true
                }
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.hide()
                // The WebView gets a transparent background and is shown only once a page has
                // finished, while the progress bar is hidden.
                view.setBackgroundColor(Color.TRANSPARENT)
                view.show()
                pageFinished = true
            }

            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                return WebViewHelper.handleRenderProcessGone(view, detail, renderProcessClient)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

                if (view == null) return

                // On every page start, the first script emitted by languageSource is evaluated in
                // the page. The subscription is kept in disposables, so releaseResources cancels
                // it if no script has arrived yet.
                languageSource.observe()
                    .take(1L)
                    .firstElement()
                    .subscribe { js ->
                        view.evaluateJavascript(js, null)
                    }
                    .addTo(disposables)

            }
        }
    }

    private fun setTouchListener() {
        binding.webView.setOnTouchListener { _, event -> onTouch(event) }
    }

    private fun onTouch(event: MotionEvent): Boolean {
        // Only ACTION_UP is reported as a tap. Returning false leaves the event unconsumed, so the
        // WebView still scrolls and handles clicks.
        when (event.action) {
            MotionEvent.ACTION_UP -> touchSubject?.onNext(WebViewTouched.Tap)
        }
        return false
    }

    override fun onDestroy() {
        currentUrl = ""
        releaseResources()
        // WebStorage is process-wide, so this clears stored web data for every WebView in the app,
        // not just this card.
        WebStorage.getInstance().deleteAllData()
        super.onDestroy()
    }

    private fun releaseResources() {
        disposables.clear()
        // When savedStateRegistry is null the argument is not evaluated, so this line does not
        // read contentId before the first bind.
        savedStateRegistry?.unregisterSavedStateProvider(contentId)
        savedStateRegistry = null
    }

    /**
     * The registry calls this when its owner saves state. contentId serves as both the registry
     * key and the bundle key; before the first bind an empty bundle is returned.
     */
    override fun saveState(): Bundle {
        return Bundle().also { bundle ->
            if (this::contentId.isInitialized)
                bundle.putSerializable(contentId, queryParams)
        }
    }

    /**
     * Interface used by JavaScript to forward messages to the native side.
     *
     * There is no need to call this method directly. JavaScript calls it
     * via `linklanguage.sendJSONMessage` which forwards the messages to the native side.
     */
    @JavascriptInterface
    fun sendJSONMessage(message: String) {
        Logging.logger().log("LinkLanguageCallbacks: $message")
        // The message is dropped if there is no parser, or if the lookup yields no data.
        val parser = messageParser ?: return
        val result = parser.lookup(message)?.data ?: return
        when (result) {
            // Applied on the main thread, which reads the parameters and the URL.
            is LookupResult.Found -> if (Looper.myLooper() == Looper.getMainLooper()) {
                setQueryParams(result.params)
            } else {
                // The update is posted to the view's message queue.
                view.post { setQueryParams(result.params) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun restoreState() {

        // Registers once per bind after releaseResources, so a rebind keeps the current query
        // parameters. Without a restored bundle, or if no owner is found, they are kept too.
        if (savedStateRegistry != null) return

        // If the view has no SavedStateRegistryOwner in its tree, the registry stays null and
        // registration is tried again on the next bind.
        savedStateRegistry = view.findViewTreeSavedStateRegistryOwner()?.savedStateRegistry?.also {
            it.registerSavedStateProvider(contentId, this)
        }

        // consumeRestoredStateForKey hands back the bundle only once. Later binds get null and
        // keep the current queryParams.
        queryParams = savedStateRegistry
            ?.consumeRestoredStateForKey(contentId)
            ?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(contentId, HashMap::class.java) as HashMap<String, String>?
                } else {
                    @Suppress("DEPRECATION")
                    getSerializable(contentId) as? HashMap<String, String>
                }
            } ?: queryParams
    }

    private fun setQueryParams(params: HashMap<String, String>?) {
        // A null map leaves the current parameters in place rather than clearing them.
        if (params == null) return
        queryParams = params
        currentUrl = localizeUrl(url = currentUrl)
    }
}
