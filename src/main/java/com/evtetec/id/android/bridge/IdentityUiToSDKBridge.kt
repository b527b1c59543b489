/*
 * Exposes the page-facing methods to JavaScript and passes each call, with its arguments
 * unchanged, to one IdentityBridge built from the same WebView and listener. The page can reach
 * only methods marked @JavascriptInterface. isPageReady is the only one that returns a value
 * straight to JavaScript; any other answer has to come back through the bridge.
 */
package com.evtetec.id.android.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * The object the page sees as identityUIToSDK: each call is passed to an [IdentityBridge].
 * Calls arrive on the WebView's JavaScript thread.
 */
internal class IdentityUiToSDKBridge(webView: WebView, listener: JavascriptBridgeListener) {

    /**
     * Created once per instance, so every call from the page reaches the same bridge object and
     * whatever state it keeps.
     */
    private val bridge: BaseBridge = IdentityBridge(webView, listener)

    @JavascriptInterface
    fun clearData(jsonBody: String) = bridge.clearData(jsonBody)

    @JavascriptInterface
    fun close() = bridge.close()

    @JavascriptInterface
    fun flowResult(jsonBody: String) = bridge.flowResult(jsonBody)

    @JavascriptInterface
    fun getConfig(jsonBody: String) = bridge.getConfig(jsonBody)

    @JavascriptInterface
    fun getData(jsonBody: String) = bridge.getData(jsonBody)

    @JavascriptInterface
    fun isPageReady(): Boolean = bridge.isPageReady()

    @JavascriptInterface
    fun logout() = bridge.logout()

    @JavascriptInterface
    fun openUrl(url: String) = bridge.openUrl(url)

    @JavascriptInterface
    fun pageReady() = bridge.pageReady()

    @JavascriptInterface
    fun setCloseBehavior(shouldShowClose: Boolean, shouldPreventBackButtonAction: Boolean) =
        bridge.setCloseBehavior(shouldShowClose, shouldPreventBackButtonAction)

    @JavascriptInterface
    fun setData(jsonBody: String) = bridge.setData(jsonBody)

    @JavascriptInterface
    fun showLoader(visible: Boolean) = bridge.showLoader(visible)
}
