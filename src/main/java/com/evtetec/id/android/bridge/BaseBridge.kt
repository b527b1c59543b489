package com.evtetec.id.android.bridge

/**
 * The calls the sign-in web page makes into the SDK. JSON bodies follow [BridgeMessage]; the
 * answer goes back through the message's callback.
 */
interface BaseBridge {
    fun clearData(jsonBody: String)
    fun close()
    fun flowResult(jsonBody: String)
    fun getConfig(jsonBody: String)
    fun getData(jsonBody: String)
    fun isPageReady(): Boolean
    fun logout()
    fun openUrl(url: String)
    fun pageReady()
    fun setCloseBehavior(shouldShowClose: Boolean, shouldPreventBackButtonAction: Boolean)
    fun setData(jsonBody: String)
    fun setPageReady(isPageReady: Boolean)
    fun showLoader(visible: Boolean)
}

/**
 * Runs JavaScript in the page.
 */
internal interface JavascriptExecutor {
    fun executeJavascript(js: String)
}
