/*
 * Hosts a WebView that loads a URL taken from fragment arguments, optionally with an auth header
 * or a dark-mode variant, and reports page and renderer events through the courier.
 * injectDependencies has to run before onViewCreated, because configureWebView and the first
 * courier.send read lateinit fields that it sets. onViewCreated reads the arguments, configures
 * the settings and clients, builds the headers and loads the resolved URL. The binding exists only
 * between onCreateView and onDestroyView. File chooser requests keep the WebView callback until
 * onActivityResult answers it, and a night-mode configuration change reloads the matching URL.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.solrotix.webview.BaseFragment
import com.google.android.gms.ads.MobileAds
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class WebViewFragment : BaseFragment(), MenuProvider {
    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws through
     * checkNotNull outside that window.
     */
    private var viewBinding: WebViewFragmentBinding? = null
    private val binding: WebViewFragmentBinding
        get() = checkNotNull(viewBinding)

    private lateinit var privacyConfiguration: PrivacyConfiguration
    private var linkHandler: InterceptMailToConfig? = null
    private lateinit var fileChooserNavigator: UiEventListener
    /**
     * Set in onShowFileChooser, then answered and cleared in onActivityResult when the request
     * code matches.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var courier: Courier
    private lateinit var darkModeConfiguration: DarkModeConfiguration
    private lateinit var mobileAdsConfiguration: MobileAdsConfiguration

    /**
     * Kept as the raw argument URL, so configuration changes can derive either the plain or the
     * dark-mode variant from it.
     */
    private var url: String? = null
    private var headers: Map<String, String> = emptyMap()
    private var showLoader: Boolean = false
    private var progressBar: View? = null
    /**
     * Holds only the night bits of uiMode, which onConfigurationChanged compares to detect a
     * switch.
     */
    private var uiMode: Int = 0
    /**
     * Cleared in onDestroyView, which drops any pending privacy-script subscription.
     */
    private val disposables = CompositeDisposable()


    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_webview, menu)

        // If argument is present and false, do not show the share button, otherwise, show it.
        val shareContent = menu.findItem(R.id.menuShare)
        shareContent?.isVisible =
            (arguments == null || arguments?.getBoolean("argument_web_view_enable_share", true) == true)
    }

    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.menuShare -> {
            // Sharing is skipped while the activity is finishing, and the intent carries the
            // WebView's current title and URL.
            activity?.apply {
                if (!isFinishing) {
                    val intent = ShareIntents.createShareIntent(
                        title = binding.webView.title,
                        url = binding.webView.url,
                    )
                    this@WebViewFragment.startActivity(intent)
                }
            }
            true
        }
        android.R.id.home -> {
            navigateBack()
            true
        }
        else -> false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WebViewFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are cleared and the WebView destroyed before the binding is nulled,
        // because both steps still read binding.
        disposables.clear()
        WebViewHelper.destroyWebView(binding.webView)
        viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment's pause and resume to the WebView so its work follows the fragment
        // lifecycle.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mask keeps only the night bits, so this value compares directly with the one
        // computed in onConfigurationChanged.
        uiMode = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)

        ActivityUtils.runWithActivity(this) { activity ->
            if (activity is MenuHost) {
                // Registered against the view lifecycle with RESUMED, so the menu exists only
                // while the view is resumed and is removed along with the view.
                activity.addMenuProvider(
                    this,
                    viewLifecycleOwner,
                    Lifecycle.State.RESUMED,
                )
            }
        }

        val isNightMode = ContextUtils.isNightMode(view.context)
        // A missing auth argument becomes empty, which buildHeaders turns into no headers.
        val authString = arguments?.getString("argument_web_view_auth") ?: ""
        // The header name falls back to x-identity-token both when the argument is absent and when
        // it is stored as null.
        val authKey = arguments?.getString(
            "argument_web_view_auth_key",
            "x-identity-token"
        ) ?: "x-identity-token"
        val pageTitle = arguments?.getString("argument_web_view_override_title")
        url = arguments?.getString("argument_fragment_url")
        // Defaults to false when there are no arguments or the key is missing.
        showLoader = (arguments?.getBoolean("x-argument_show_loader") ?: false)

        progressBar = binding.root.findViewById(R.id.progress_bar)

        val webView = binding.webView
        // With the loader on, the WebView starts hidden and the progress bar shows until a page
        // finishes or fails.
        ToolbarHelper.setWebViewVisible(webView, !showLoader)
        progressBar?.let {
            ToolbarHelper.setProgressVisible(
                it,
                showLoader,
            )
        }

        // Reads mobileAdsConfiguration and courier, so injectDependencies must already have run.
        configureWebView(pageTitle)

        // Assigned before loadUrl because loadUrl reads this field to choose between its two
        // overloads.
        headers = buildHeaders(authKey, authString)
        // For example, in night mode this loads darkModeConfiguration.toDarkModeUrl(url), and a
        // null result makes loadUrl do nothing.
        loadUrl(resolveUrl(isNightMode))
        // Sent even when no URL was given, with an empty string in that case.
        courier.send(WebViewPageEvent(url ?: ""))
    }

    private fun buildHeaders(
        authorizationTokenKey: String,
        authorization: String,
    ): Map<String, String> {
        // For example, "abc" with key x-identity-token gives one header, while an empty or
        // whitespace-only string gives an empty map.
        return if (!authorization.isBlank()) {
            mapOf(
                authorizationTokenKey to authorization
            )
        } else {
            emptyMap()
        }
    }

    private fun configureWebView(overrideTitle: String?) {



        // The flag is static, so this turns off content debugging for every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false)

        val webView = binding.webView
        webView.settings.apply{
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = false
            allowFileAccess = false
        }

        // An override title is set now; otherwise onPageFinished copies the page title.
        setPageTitle(overrideTitle)

        setupWebViewClient(overrideTitle)
        setupChromeClient()

        // Downloads are handed to an external ACTION_VIEW activity instead of being fetched inside
        // the WebView.
        webView.setDownloadListener { url, _, _, _, _ ->
            openUrlExternal(url)
        }

        // Accepts third-party cookies for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        if (mobileAdsConfiguration.isEnabled) {
            // The WebView is registered with the Mobile Ads SDK only when the configuration
            // enables it.
            MobileAds.registerWebView(binding.webView)
        }

        // The renderer client is attached only where the WebView build supports it, and its
        // monitor reports to the courier.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE)) {
            WebViewCompat.setWebViewRenderProcessClient(
                binding.webView,
                RenderProcessMonitor(courier)
            )
        }
    }

    private fun applyPrivacyConfig(webView: WebView) {
        // Takes a single emission and evaluates it as page JavaScript, and adding it to
        // disposables lets onDestroyView cancel a pending one.
        val disp = privacyConfiguration.observe()
            .take(1)
            .firstElement()
            .subscribe { js -> evaluateScript(webView, js) }
        disp.addTo(disposables)
    }

    private fun evaluateScript(webView: WebView, js: String) {
        webView.evaluateJavascript(js, null)
    }

    private fun setupWebViewClient(pageTitle: String?) {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // Both an error and a finished page clear the WebView state and hide the progress
                // bar, so the loader ends either way; isFragmentActive keeps late callbacks from
                // touching a removed fragment.
                view?.let { ToolbarHelper.clearWebView(it) }
                if (isFragmentActive()) {
                    progressBar?.let { ToolbarHelper.setProgressVisible(it, false) }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The activity title follows the page only when no override title was given.
                if (pageTitle == null) {
                    activity?.title = view?.title
                }

                view?.let { ToolbarHelper.clearWebView(it) }
                if (isFragmentActive()) {
                    progressBar?.let { ToolbarHelper.setProgressVisible(it, false) }
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {

                // The link handler sees every navigation URL first, getting an empty string when
                // the request has none, and its result does not change the return value.
                linkHandler?.intercept(request?.url?.toString() ?: "", activity)

                val scheme = request?.url?.scheme
                // Returning true stops the WebView from loading, so for example a mailto: link is
                // not loaded here while http and https load normally.
                return if (scheme != null) {
                    scheme != "http" && scheme != "https"
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Runs the privacy script again at every page start; the elvis return only covers
                // a null view.
                view?.let { applyPrivacyConfig(it) } ?: return
            }

            override fun onRenderProcessGone(
                view: WebView?,
                detail: RenderProcessGoneDetail?,
            ): Boolean {
                // WebViewHelper decides how the renderer crash is handled and receives the courier
                // to report it.
                return WebViewHelper.handleRenderProcessGone(view, detail, courier)
            }
        }
    }

    private fun setupChromeClient() {
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Keeping the callback and returning true tells WebView that the app will answer
                // the chooser later.
                this@WebViewFragment.filePathCallback = filePathCallback
                // This request code has to match the one checked in onActivityResult.
                fileChooserNavigator.handle(AnalyticsEvent2.FileChooserRequest(98129812))
                return true
            }
        }
    }

    private fun setPageTitle(overrideTitle: String?) {
        overrideTitle?.let { activity?.title = it }
    }

    private fun navigateBack() {
        // viewBinding is checked first, because binding would throw once the view is destroyed.
        if (viewBinding != null && binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            activity?.let {
                ActivityUtils.triggerBackPress(it)
            }
        }
    }

    fun injectDependencies(dependencies: WebViewDependencies) {
        courier = dependencies.courier
        privacyConfiguration = dependencies.privacyConfiguration
        darkModeConfiguration = dependencies.darkModeConfiguration
        mobileAdsConfiguration = dependencies.mobileAdsConfiguration
        // The factory receives this fragment, so each fragment instance gets its own navigator.
        fileChooserNavigator = dependencies.fileChooserNavigatorFactory(this)
        linkHandler = dependencies.interceptMailTo
    }

    /**
     * True while the fragment is attached and not being removed, and used to skip UI work from
     * late WebView callbacks.
     */
    private fun isFragmentActive(): Boolean = isAdded && !isRemoving

    private fun openUrlExternal(url: String) {
        val source = Uri.parse(url)
        // Uses the nullable fragment context, so nothing starts while the fragment is detached.
        context?.startActivity(Intent(Intent.ACTION_VIEW, source))
    }

    private fun loadUrl(url: String?) {
        // Loads nothing when the fragment is inactive or the URL is null.
        if (isFragmentActive() && url != null) {
            if (showLoader) {
                progressBar?.let { ToolbarHelper.setProgressVisible(it, true) }
            }

            // With no headers, the one-argument loadUrl is used.
            if (headers.isNotEmpty()) {
                binding.webView.loadUrl(url, headers)
            } else {
                binding.webView.loadUrl(url)
            }
        }
    }

    private fun resolveUrl(darkModeEnabled: Boolean): String? {
        return if (darkModeEnabled) {
            // Passes the raw url, which may be null, to the dark-mode configuration.
            darkModeConfiguration.toDarkModeUrl(url)
        } else {
            url
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For example, the matching code with RESULT_OK and non-blank data delivers one Uri, while
        // a cancel or blank data delivers null, which ends the chooser without a file.
        if (requestCode == 98129812 && resultCode == Activity.RESULT_OK && !data?.dataString.isNullOrBlank()) {
            filePathCallback?.onReceiveValue(
                arrayOf(Uri.parse(checkNotNull(data!!.dataString))), // This should never throw.
            )
            filePathCallback = null
        } else if (requestCode == 98129812) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val newUiMode = newConfig.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        // Only a change in the night bits reloads the page; other configuration changes do nothing
        // here.
        if (newUiMode != uiMode) {
            when (newUiMode) {
                // For example, switching from night to day reloads the raw url, and day to night
                // loads its dark-mode variant.
                Configuration.UI_MODE_NIGHT_NO -> {
                    loadUrl(url)
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    val themedUrl = darkModeConfiguration.toDarkModeUrl(url)

                    loadUrl(themedUrl)
                }
            }
            // Recorded even for UNDEFINED, which reloads nothing.
            uiMode = newUiMode
        }
    }
}
