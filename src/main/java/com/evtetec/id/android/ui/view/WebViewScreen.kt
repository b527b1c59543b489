/*
 * Shows a web page in Compose with a progress indicator drawn over it. WebViewScreen stacks the
 * two in a Box. WebView builds the platform view once through createWebView, which attaches the
 * view model's client and JavaScript bridge. It reloads through loadUrlWithHeaders only when the
 * url, device id or token change.
 */
package com.evtetec.id.android.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.evtetec.id.android.ui.viewmodel.IdentityViewModel

@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun WebView(url: String, model: IdentityViewModel, deviceId: String, deviceToken: String) {
    // The factory builds the WebView once. Update runs after creation and again on each
    // recomposition, so the URL is loaded with the headers only when the inputs change.
    val loadedKey = remember { arrayOfNulls<Any>(1) }
    AndroidView(factory = { context ->
        createWebView(model, context)
    }, update = { view ->
        val key = listOf(url, deviceId, deviceToken)
        if (loadedKey[0] != key) {
            // The key is stored before loading, so a later recomposition with the same inputs sees
            // it and does not start a second load.
            loadedKey[0] = key
            loadUrlWithHeaders(deviceId, deviceToken, url, view)
        }
    })
}

/**
 * The spinner stays composed at all times, and isLoading only switches its alpha between 1 and 0;
 * deviceGrantAssertion is passed on as the device token.
 */
@Composable
internal fun WebViewScreen(url: String, viewModel: IdentityViewModel, isLoading: Boolean, deviceId: String, deviceGrantAssertion: String) {
    Box(modifier = Modifier.fillMaxSize()) {
        WebView(url, viewModel, deviceId, deviceGrantAssertion)
        CircularProgressIndicator(modifier = Modifier
            .align(Alignment.Center)
            .alpha(if (isLoading) 1f else 0f), color = MaterialTheme.colorScheme.onBackground)
    }
}

private fun createWebView(model: IdentityViewModel, context: Context): WebView {
    return WebView(context).apply {
        // Setup the webview.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.allowFileAccess = false
        settings.builtInZoomControls = false
        setBackgroundColor(Color.Transparent.toArgb())
        isVerticalScrollBarEnabled = false
        // The page's navigation events go to the client owned by the view model, not to a client
        // created here.
        webViewClient = model.webViewClient
        tag = "WEB_VIEW"
        // The view starts invisible, and no code in this file makes it visible.
        visibility = View.INVISIBLE
        // Register the JavaScript bridge
        model.injectBridge(this)
    }
}

/**
 * Both headers travel with this load request only.
 */
private fun loadUrlWithHeaders(deviceId: String, deviceToken: String, url: String, view: WebView) {
    val headers = mutableMapOf<String, String>()
    headers["Device-ID"] = deviceId
    headers["X-Disney-Identity-Device-Token"] = deviceToken
    // Load the URL
    view.loadUrl(url, headers)
}
