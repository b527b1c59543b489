/*
 * Hosts an inflated inline web view inside Compose and connects it to a feed item. Bind remembers
 * two refs shared by every lifecycle callback: one holds the LinkLanguageWebController built at
 * inflation, the other holds the current event subscription. The factory creates the view and
 * controller, update binds the item and re-subscribes, and reset, release and the Unit-keyed
 * effect tear down the subscription and controller. A second effect pins the surrounding pinnable
 * container while Bind stays composed.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The default dataSource is NoOpPrivacyConfiguration. It, chromeClient, listener, subject, content
 * and config are only handed to the controller at inflation, while onMessage receives each value
 * the bound controller emits.
 */
internal class WebViewComponentBinder(
    private val dataSource: PrivacyConfiguration = NoOpPrivacyConfiguration,
    private val chromeClient: WebChromeClient? = null,
    private val onMessage: (Any) -> Unit,
    private val listener: Resolver2? = null,
    private val subject: PublishSubject<WebViewTouched>? = null,
    private val content: ((AdaptiveCardModel.Element2.WebView2, LinkLanguageBinding) -> Unit)? = null,
    private val config: Courier,
    private val placeholder: @Composable () -> ComponentCatalogStore = { EmptyConfigSource() }
) : ComponentBinder.ComponentBinder {

    // Each Bind call gets its own remembered refs, so controllers and subscriptions are not shared
    // between instances of this composable.
    @Composable
    override fun Bind(lead: FeedLead) {
        // Empty until the factory runs; every callback reads it with ?. so a missing controller is
        // skipped.
        val webViewProxyRef = remember {
            Ref<LinkLanguageWebController>()
        }
        // Holds at most one live subscription, which is disposed before any replacement or
        // teardown.
        val anyRef = remember { Ref<Disposable>() }
        // Resolves the corner radius from lead.detail with WebViewConfiguration(0.dp) as the
        // passed configuration; the container is then clipped to that radius.
        val warmMatte = placeholder().resolve(
            lead.detail,
            WebViewConfiguration(0.dp)
        ).roundedCornerRadius
        val frameTweak = Modifier
            .fillMaxWidth()
            .focusable()
            .wrapContentHeight()
            .clip(RoundedCornerShape(warmMatte))
            .testTag("webViewComposeContainer")
        // The factory runs once per view instance. Update runs after it and again on
        // recomposition. onReset runs when the view is reused for other content, and onRelease
        // runs when the view leaves the composition for good.
        AndroidView(factory = { ctx ->
            inflateWebView(
                webViewProxyRef,
                this@WebViewComponentBinder,
                ctx
            )
        },
            modifier = frameTweak,
            onReset = { webView ->
                disposeWebView(
                    anyRef,
                    webViewProxyRef,
                    webView
                )
            },
            onRelease = { webView ->
                releaseWebView(
                    anyRef,
                    webViewProxyRef,
                    webView
                )
            },
            update = { webView ->
                bindWebViewData(
                    anyRef,
                    webViewProxyRef,
                    lead,
                    this@WebViewComponentBinder,
                    webView
                )
            }
        )
        // Pin the hosting container while this content is in the composition
        val hostContainer = LocalPinnableContainer.current
        // Keyed on the container: if it changes, the old pin is released through
        // PinnedHandleEffect before the new one is taken.
        DisposableEffect(hostContainer) {
            pinContainer(
                hostContainer,
                this
            )
        }

        // Keyed on Unit, so it runs once on entry and its dispose runs only when Bind leaves the
        // composition.
        DisposableEffect(Unit) {
            createWebViewEffect(
                webViewProxyRef,
                anyRef,
                this
            )
        }
    }

    companion object {
        /**
         * Inflates without a parent and without attaching, since AndroidView adds the returned
         * view itself; it stores the new controller in the ref before update can use it.
         */
        private fun inflateWebView(
            webViewProxyRef: Ref<LinkLanguageWebController>,
            webViewComponentBinder: WebViewComponentBinder,
            context: Context
        ): View {
            val webViewLayout =
                LayoutInflater.from(
                    context
                ).inflate(
                    LayoutResources3.component_inline_webview,
                    null,
                    false
                )
            webViewProxyRef.value =
                LinkLanguageWebController(
                    webViewLayout,
                    webViewComponentBinder.dataSource,
                    webViewComponentBinder.chromeClient,
                    webViewComponentBinder.listener,
                    webViewComponentBinder.subject,
                    webViewComponentBinder.content,
                    webViewComponentBinder.config
                )
            return webViewLayout
        }

        /**
         * Same teardown as releaseWebView: the subscription is disposed first so no further events
         * reach onMessage, then the controller is destroyed.
         */
        private fun disposeWebView(
            anyRef: Ref<Disposable>,
            webViewProxyRef: Ref<LinkLanguageWebController>,
            @Suppress("UNUSED_PARAMETER") webView: View
        ) {
            anyRef.value?.dispose()
            webViewProxyRef.value?.onDestroy()
        }

        /**
         * The refs keep their values after this runs, so WebViewStateEffect may later repeat these
         * calls on the same objects.
         */
        private fun releaseWebView(
            anyRef: Ref<Disposable>,
            webViewProxyRef: Ref<LinkLanguageWebController>,
            @Suppress("UNUSED_PARAMETER") webView: View
        ) {
            anyRef.value?.dispose()
            webViewProxyRef.value?.onDestroy()
        }

        /**
         * Rebinds on every update pass; the old subscription is disposed first so only the latest
         * bind's events reach onMessage.
         */
        private fun bindWebViewData(
            anyRef: Ref<Disposable>,
            webViewProxyRef: Ref<LinkLanguageWebController>,
            lead: FeedLead,
            boundedComponent: WebViewComponentBinder,
            @Suppress("UNUSED_PARAMETER") webView: View
        ) {
            anyRef.value?.dispose()
            val webViewEventObservable = webViewProxyRef.value?.bind(lead)
            // With no controller, bind is skipped and the ref becomes null; otherwise each emitted
            // value is passed to onMessage.
            anyRef.value = webViewEventObservable?.subscribe { name ->
                boundedComponent.onMessage.invoke(name)
            }
        }

        /**
         * A null container yields a null handle, which PinnedHandleEffect ignores on dispose.
         */
        private fun pinContainer(
            hostContainer: PinnableContainer?,
            @Suppress("UNUSED_PARAMETER") hostEffect: DisposableEffectScope
        ): DisposableEffectResult {
            val scopeHandler = hostContainer?.pin()
            return PinnedHandleEffect(scopeHandler)
        }

        /**
         * The scope parameter is unused; teardown state lives in the two refs captured by
         * WebViewStateEffect.
         */
        private fun createWebViewEffect(
            webViewProxyRef: Ref<LinkLanguageWebController>,
            anyRef: Ref<Disposable>,
            @Suppress("UNUSED_PARAMETER") effect: DisposableEffectScope
        ): DisposableEffectResult {
            return WebViewStateEffect(webViewProxyRef, anyRef)
        }

    }
}
