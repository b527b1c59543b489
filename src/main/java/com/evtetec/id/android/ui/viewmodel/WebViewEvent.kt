/*
 * Closed set of web view events: finishing, page readiness, a URL to open, and a pair of
 * close-button and back-press flags.
 */
package com.evtetec.id.android.ui.viewmodel

sealed class WebViewEvent {
    data object Complete : WebViewEvent()
    data object PageReady : WebViewEvent()
    data class OpenUrl(val url: String) : WebViewEvent()
    data class SetCloseBehavior(val showClose: Boolean, val preventBack: Boolean) :
        WebViewEvent()
}
