/*
 * Hosts one web view fragment in an edge-to-edge activity that is configured entirely from intent
 * extras. injectDependencies must run before onCreate, which always reads courier and also reads
 * tokenRepository when tokens are requested. With the identity-token extra set, onCreate waits for
 * the first token from the stream, formats it if a formatter is given, and then shows the
 * fragment. On error, or when the extra is off, it shows the fragment without a token. A
 * screen-visited event is sent on each creation except a recreation caused by a configuration
 * change, which onSaveInstanceState marks with a flag.
 */
package com.solrotix.webview

import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import io.reactivex.disposables.CompositeDisposable
import unnamed.AuthToken
import unnamed.CardEventStream
import unnamed.Courier
import unnamed.Logging
import unnamed.MviActivity
import unnamed.ScreenVisitedEvent
import unnamed.WebViewDependencies
import unnamed.WebViewFragmentFactory
import io.reactivex.rxkotlin.addTo
import unnamed.applyGlobalInsets
import unnamed.isNightMode

class WebViewActivity : MviActivity() {

    /**
     * Token source, read only when the identity-token extra is true; injectDependencies sets it.
     */
    lateinit var tokenRepository: CardEventStream

    /**
     * Receives the screen-visited event in onCreate, so it must be assigned before onCreate runs.
     */
    lateinit var courier: Courier

    @JvmField
    val disposables = CompositeDisposable()

    private fun configureSystemBars(isNightMode: Boolean) {
        // Content draws behind the system bars; applyGlobalInsets handles the padding. Day mode gets
        // dark navigation icons, night mode light ones, and status icons are always light.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightNavigationBars = !isNightMode
        controller.isAppearanceLightStatusBars = false
        window.decorView.applyGlobalInsets()
    }

    /**
     * Encodes the whole string, parses it and decodes it again; for "a b" the middle form is
     * "a%20b" and the result is "a b".
     */
    fun normalizeUrl(url: String?): String {
        return Uri.decode(Uri.parse(Uri.encode(url)).toString())
    }

    fun showWebViewFragment(
        url: String,
        authToken: String?,
        isShareEnabled: Boolean,
        identityTokenKey: String,
        shouldShowLoader: Boolean,
        overrideTitle: String?,
    ) {
        // Reuses a fragment already registered under the tag, e.g. one restored after recreation,
        // so the arguments passed here are then ignored.
        val fragment = supportFragmentManager.findFragmentByTag("webViewFragment")
            ?: WebViewFragmentFactory.newInstance(
                url,
                authToken,
                isShareEnabled,
                identityTokenKey,
                shouldShowLoader,
                overrideTitle,
            )
        // commitAllowingStateLoss lets the replace proceed even when the token arrives after the
        // state was saved, at the risk of losing that transaction.
        supportFragmentManager.beginTransaction()
            .replace(R.id.webviewContainer, fragment, "webViewFragment")
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        configureSystemBars(isNightMode())
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The safe call lets a layout without a toolbar still work; the up button gets a spoken
        // label.
        toolbar?.navigationContentDescription = getString(R.string.navigate_up_label)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayOptions(
            ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_TITLE,
        )
        val url = normalizeUrl(intent.getStringExtra("argument_activity_url"))
        // Sharing defaults to on and the token and loader to off; a missing token key becomes an
        // empty string, while the formatter and title stay null.
        val isShareEnabled = intent.getBooleanExtra("argument_activity_enable_share", true)
        val useIdentityToken = intent.getBooleanExtra("argument_activity_enable_identity_token", false)
        val identityTokenKey = intent.getStringExtra("argument_activity_identity_token_key").orEmpty()
        val identityTokenFormatter = intent.getStringExtra("argument_activity_identity_token_formatter")
        val shouldShowLoader = intent.getBooleanExtra("argument_activity_show_loader", false)
        val overrideTitle = intent.getStringExtra("argument_activity_override_title")

        // Only the first token is used, and a stream that completes empty counts as an error; a
        // formatter such as "Bearer %s" turns token "abc" into "Bearer abc".
        if (useIdentityToken) {
            tokenRepository.observeTokens()
                .firstOrError()
                .map(AuthToken::stringToken)
                .map { token ->
                    val formatter = identityTokenFormatter
                    if (formatter.isNullOrEmpty()) token else String.format(formatter, token)
                }
                .subscribe(
                    { token ->
                        showWebViewFragment(
                            url = url,
                            authToken = token,
                            isShareEnabled = isShareEnabled,
                            identityTokenKey = identityTokenKey,
                            shouldShowLoader = shouldShowLoader,
                            overrideTitle = overrideTitle,
                        )
                    },
                    { error ->
                        Logging.logger().log("Missing auth token")
                        // A token failure is logged and the page still loads, only without a
                        // token.
                        showWebViewFragment(
                            url = url,
                            authToken = null,
                            isShareEnabled = isShareEnabled,
                            identityTokenKey = identityTokenKey,
                            shouldShowLoader = shouldShowLoader,
                            overrideTitle = overrideTitle,
                        )
                    },
                )
                .addTo(disposables)
        } else {
            // Without the token option the fragment is shown at once, during onCreate.
            showWebViewFragment(
                url = url,
                authToken = null,
                isShareEnabled = isShareEnabled,
                identityTokenKey = identityTokenKey,
                shouldShowLoader = shouldShowLoader,
                overrideTitle = overrideTitle,
            )
        }

        // The flag exists only after a configuration-change recreation, so rotation sends no
        // second event, while recreation after process death sends one again.
        if (savedInstanceState == null ||
            savedInstanceState.getBoolean("com.solrotix.webview.WebViewActivity.SCREEN_VISITED_LOGGED") != true
        ) {
            courier.send(ScreenVisitedEvent)
        }
    }

    override fun onDestroy() {
        // Disposing first stops a token that arrives later from calling showWebViewFragment on a
        // destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isChangingConfigurations) {
            outState.putBoolean("com.solrotix.webview.WebViewActivity.SCREEN_VISITED_LOGGED", true)
        }
    }

    /**
     * Assigns both lateinit fields; it has to run before onCreate, because reading them earlier
     * throws.
     */
    fun injectDependencies(dependencies: WebViewDependencies) {
        tokenRepository = dependencies.tokenRepository
        courier = dependencies.courier
    }
}
