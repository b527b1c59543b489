/*
 * Shows a radar page in a full-screen WebView. onCreate reads the page URL and an optional share
 * URL from intent extras. It then configures the WebView through the setupWebView extension and
 * sets the system bar appearance from the night-mode check. The WebView is looked up by id in each
 * lifecycle callback rather than held in a field. shareUrl and pageTitle are shared between setup
 * and the share menu action.
 */
package com.evtetec.abcnews.radar

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import unnamed.ConsentUiViewIds
import unnamed.ContextUtils
import unnamed.LayoutIds3
import unnamed.MenuResources2
import unnamed.MviActivity
import unnamed.RenderProcessExecutors
import unnamed.RenderProcessMonitor
import unnamed.ShareIntents
import unnamed.StringResourceIds9
import unnamed.ToolbarHelper
import unnamed.WebViewHelper

class RadarWebViewActivity : MviActivity() {

	/**
	 * Share target. An intent extra wins; otherwise setupWebView fills it from the WebView's URL.
	 */
	@JvmField
	var shareUrl: String? = null

	/**
	 * Overwritten from the WebView title both in setupWebView and when the share item is tapped.
	 */
	@JvmField
	var pageTitle: String? = null

	/**
	 * Night mode gets light navigation bar icons, day mode dark ones; status bar icons are always light.
	 */
	private fun configureSystemBars(isNightMode: Boolean) {
		// Lets the layout draw behind the system bars; the insets are then passed to ToolbarHelper
		// on the decor view.
		WindowCompat.setDecorFitsSystemWindows(window, false)
		val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
		windowInsetsController.isAppearanceLightNavigationBars = !isNightMode
		windowInsetsController.isAppearanceLightStatusBars = false
		ToolbarHelper.applySystemBarInsets(window.decorView)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)
		setContentView(LayoutIds3.activity_radar_webview)

		val toolbar: Toolbar? = findViewById(ConsentUiViewIds.toolbar)
		// The navigation button is announced as close, matching android.R.id.home, which finishes
		// the activity rather than navigating up.
		toolbar?.navigationContentDescription = getString(StringResourceIds9.close)
		setSupportActionBar(toolbar)
		supportActionBar?.apply {
			setDisplayShowTitleEnabled(false)
			setDisplayHomeAsUpEnabled(true)
		}

		// When this extra is missing, setupWebView leaves the WebView empty, and shareUrl keeps
		// whatever the second extra gave, possibly null.
		val radarUrl = intent.getStringExtra("argument_radar_activity_url")
		shareUrl = intent.getStringExtra("argument_radar_activity_share_url")

		val webView: WebView = findViewById(ConsentUiViewIds.radarWebview)!!
		webView.setupWebView(radarUrl)
		configureSystemBars(ContextUtils.isNightMode(this))
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(MenuResources2.menu_radar_webview, menu)
		return true
	}

	override fun onDestroy() {
		// The WebView is released through WebViewHelper before super.onDestroy runs.
		val webView: WebView = findViewById(ConsentUiViewIds.radarWebview)!!
		WebViewHelper.destroyWebView(webView)
		super.onDestroy()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			ConsentUiViewIds.radarMenuShare -> {
				// The title is read from the WebView at share time, after the page has loaded.
				pageTitle = findViewById<WebView>(ConsentUiViewIds.radarWebview)?.title
				startActivity(ShareIntents.createShareIntent(title = pageTitle, url = shareUrl))
				true
			}

			android.R.id.home -> {
				finish()
				true
			}

			else -> false
		}
	}

	override fun onPause() {
		findViewById<WebView>(ConsentUiViewIds.radarWebview)!!.onPause()
		super.onPause()
	}

	override fun onResume() {
		findViewById<WebView>(ConsentUiViewIds.radarWebview)!!.onResume()
		super.onResume()
	}

	class RadarWebViewClient : WebViewClient() {

		override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
			// Recovery is delegated to WebViewHelper on the main executor. The returned flag tells
			// the framework whether the crash was handled, since returning false ends the app
			// process.
			return WebViewHelper.handleRenderProcessGone(view, detail, RenderProcessExecutors.main)
		}
	}

	/**
	 * Declared inside the activity so it can write shareUrl and pageTitle. With a null radarUrl
	 * only the transparent background is applied: no settings, no client and no load.
	 */
	fun WebView.setupWebView(radarUrl: String?) {
		setBackgroundColor(Color.TRANSPARENT)
		radarUrl?.let {
			settings.apply {
				javaScriptEnabled = true
				allowContentAccess = false
				allowFileAccess = false
				domStorageEnabled = true
			}
			webViewClient = RadarWebViewClient()

			// The render process client is attached only where the installed WebView reports
			// support for it.
			if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE)) {
				WebViewCompat.setWebViewRenderProcessClient(
					this,
					RenderProcessMonitor(RenderProcessExecutors.main)
				)
			}

			loadUrl(it)
			// Without an explicit share URL, the loaded page URL is shared
			if (shareUrl == null) {
				shareUrl = url
			}
			pageTitle = title
		}
	}
}
