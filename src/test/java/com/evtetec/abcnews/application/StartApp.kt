package com.evtetec.abcnews.application

import android.app.Activity
import android.app.Notification
import android.app.Service
import android.content.ComponentName
import android.service.media.MediaBrowserService
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.evtetec.media.player.mediasession.MediaPlaybackService
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.awaitCancellation
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import android.net.Uri
import android.webkit.WebView
import com.evtetec.id.android.ui.IdentityActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Starts the app as a phone would (README, "Starting the app"): the Application from the manifest,
 * the launcher activity, then each screen it opens. Prints each screen's visible text and view tree
 * and saves a PNG of it into target/screens/. Not a test: run it by name. `-Dstart.link=URI` opens
 * the app with that link (the launcher's VIEW filter), as a phone does when a link is tapped;
 * `-Dstart.tap=TEXT,TEXT,...` taps each row that shows TEXT, in turn, on the first screen that shows it;
 * `-Dstart.signIn=EMAIL:PASSWORD` signs in on the sign-in library's page ([SignInPage]). A screen that
 * finishes goes and the one under it comes back, as on a phone. `-Dstart.fetched=FILE` starts it with FILE as the
 * feature configuration fetched at an earlier start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
@Config(shadows = [MediaSessionRelay.Session::class, MediaSessionRelay.Controller::class, RealTimeAudioTrack::class])
class StartApp {

    companion object {
        private var analytics: unnamed.AnalyticsServerStandIn? = null
        private var signIn: unnamed.SignInServerStandIn? = null

        /**
         * Before the app starts: the device's Android Keystore (the sign-in library's encrypted preferences)
         * and the app's install source (installed from the shell, as a developer installs it; the analytics
         * SDK reads its installer), and this machine's stand-ins of the sign-in and analytics servers on their
         * settings' ports (`identity.service.host`, `vision.base.url`; one already running there is used as it is).
         */
        @JvmStatic
        @BeforeClass
        fun host() {
            DeviceKeystore.install()
            org.robolectric.shadows.ShadowPackageManager().setInstallSourceInfo(com.evtetec.abcnews.R::class.java.`package`!!.name, null, "com.android.shell")
            fun port(setting: String, default: Int) = System.getProperty(setting)?.let { java.net.URI(it).port }?.takeIf { it > 0 } ?: default
            signIn = runCatching { unnamed.SignInServerStandIn(port("identity.service.host", 8089)).start() }.getOrNull()
            analytics = runCatching { unnamed.AnalyticsServerStandIn(port("vision.base.url", 8090)).start() }.getOrNull()
        }

        @JvmStatic
        @AfterClass
        fun hostDone() {
            analytics?.let {
                println("=== Analytics server ${it.url}: configuration fetched for ${it.configFetches}; event batches: ${it.batches.size}")
                it.batches.forEach { batch -> println("  $batch") }
                it.stop()
            }
            signIn?.stop()
            DeviceKeystore.remove()
        }
    }

    @OptIn(InternalComposeUiApi::class)
    @Test
    fun start() {
        // An infinite animation (a loading indicator) would keep the main looper busy for ever
        // under Robolectric's idling: the screens' compositions hold them at their first frame.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(HeldInfiniteAnimations) }
        // `-Dstart.fetched=FILE`: the feature configuration the content API served at an earlier start, as the app
        // keeps it (its files' `feature-configuration.json`, read at this start), put there before the app starts.
        System.getProperty("start.fetched")?.let { fetched ->
            val dataDir = org.robolectric.RuntimeEnvironment.getTempDirectory().createIfNotExists("${com.evtetec.abcnews.R::class.java.`package`!!.name}-dataDir").toFile()
            File(dataDir, "files").apply { mkdirs() }.resolve("feature-configuration.json").writeText(File(fetched).readText())
        }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("Application: ${app.javaClass.name}")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        launcher.setClassName(app, target.name)
        System.getProperty("start.link")?.let { launcher.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(it)) }
        // The store's age signals for the run (its stand-in answers Unknown unless told): `-Dstart.ageSignals=Unknown`
        // (or Minor, ApprovedAdult) shows the age gate; by default the user is outside a regulated region.
        unnamed.StoreAgeSignals.answer = unnamed.AgeVerificationState::class.sealedSubclasses
            .first { it.simpleName == System.getProperty("start.ageSignals", "Unregulated") }.objectInstance!!
        // The streaming service the app's SDK session talks to: its stand-in, at the setting's port on this machine.
        runCatching { unnamed.StreamingServiceStandIn(java.net.URI(unnamed.SdkConfig.configurationHost).port).start() }
        // The system knows the sign-in library's account type from the installed app (its account service);
        // Robolectric reads no authenticators from the manifest: it is added as the tests add it.
        shadowOf(android.accounts.AccountManager.get(app)).addAuthenticator(com.evtetec.id.android.storage.account.AccountAuthenticator.ACCOUNT_TYPE)
        // The user has allowed the app's notifications (a permission the manifest asks for).
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The system binds the app's services from the manifest; here the services that answer the media
        // browser's bind action are created and registered for binding before the first screen.
        val browse = Intent(MediaBrowserService.SERVICE_INTERFACE).setPackage(app.packageName)
        val services = app.packageManager.queryIntentServices(browse, 0).map { info ->
            val bind = Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(ComponentName(app, info.serviceInfo.name))
            val service = Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service::class.java), bind).create().get()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.component, service.onBind(bind))
            service
        }
        var intent: Intent? = launcher
        val taps = ArrayDeque(System.getProperty("start.tap")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty())
        var signIn = System.getProperty("start.signIn")
        val out = File("target/screens").apply { mkdirs() }
        var screen = 0
        // The screens the user has opened, the top one last (the task's back stack).
        val stack = ArrayDeque<ActivityController<out Activity>>()
        while (screen < 12) {
            val activity = if (intent != null) {
                // A new screen covers the top one, which pauses and stops (or goes, if it has finished).
                stack.lastOrNull()?.let { if (it.get().isFinishing) stack.removeLast().pause().stop().destroy() else it.pause().stop() }
                val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                val controller = runCatching { Robolectric.buildActivity(activityClass, intent).setup() }.getOrElse {
                    println("=== Screen: ${activityClass.name} could not start: $it")
                    return
                }
                stack.addLast(controller)
                controller.get()
            } else {
                // The top screen has finished: it goes and the one under it comes back.
                stack.removeLast().pause().stop().destroy()
                val back = stack.lastOrNull() ?: break
                println("=== Back to: ${back.get().javaClass.name}")
                back.restart().resume().get()
            }
            // Robolectric's media controller does not carry a play request on to the session: the play that
            // a screen asks of the audio service (the media of its intent) runs through the service's own entry.
            val audio = services.filterIsInstance<MediaPlaybackService>().firstOrNull()
            val mediaId = activity.intent.getStringExtra("argument_media_id")
            if (audio != null && mediaId != null) {
                // The user pauses it once it plays (the session's own entry, as the controller stops short).
                var played: PlaybackStateCompat? = null
                audio.mediaSession.controller.registerCallback(object : MediaControllerCompat.Callback() {
                    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                        if (played != null || state?.state !in setOf(PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_ERROR)) return
                        played = state
                        showService(audio)
                        audio.mediaSessionCallback.onPause()
                    }
                })
                audio.loadAndPlay(mediaId, activity.intent.extras, true)
                // Its player loads the stream on other threads: up to 10 s of real time until it plays and pauses.
                for (step in 0 until 1000) {
                    if (played != null && audio.mediaSession.controller.playbackState?.state in setOf(PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_ERROR)) break
                    Thread.sleep(5)
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5))
                }
                showService(audio)
            }
            var next: Intent? = null
            // Lets the screen's work run (up to 10 s of its clock, 3 s of real time for answers that
            // come on other threads, such as the network's) until it opens the next screen.
            for (step in 0 until 100) {
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                if (next != null || activity.isFinishing) break
            }
            val page = if (activity is IdentityActivity && signIn != null && next == null) SignInPage(activity) else null
            page?.load()
            // The library shows the page once it is ready (on its own threads).
            if (page != null) for (step in 0 until 10) {
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            }
            show(activity, File(out, "${++screen}-${activity.javaClass.simpleName}.png"))
            if (activity is ExtendedPlayerActivity) pauseVideo(activity, File(out, "$screen-${activity.javaClass.simpleName}-paused.png"))
            // `-Dstart.signIn=EMAIL:PASSWORD`: the user signs in on the sign-in page; the screen closes once it has.
            if (page != null) {
                page.submit(signIn!!.substringBefore(':'), signIn.substringAfter(':'))
                signIn = null
                for (step in 0 until 100) {
                    if (activity.isFinishing) break
                    Thread.sleep(30)
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                    page.answered()
                }
            }
            // `-Dstart.tap=TEXT,...`: the user taps the row (or a dialog's button) showing the next TEXT, on the first
            // screen that shows it; a tap that opens no screen leaves the user on this one, shown again, for the next.
            while (next == null && !activity.isFinishing) {
                val label = taps.firstOrNull()?.let { label(activity, it) } ?: break
                taps.removeFirst()
                generateSequence<View>(label) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() || it is android.widget.Checkable }?.performClick()
                println("=== Tapped: ${label.text}")
                for (step in 0 until 100) {
                    Thread.sleep(30)
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                    next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                    if (next != null || activity.isFinishing) break
                }
                if (next == null && !activity.isFinishing) show(activity, File(out, "${++screen}-${activity.javaClass.simpleName}.png"))
            }
            if (next == null && !activity.isFinishing) break
            intent = next
        }
        // The sign-in client's state once the app's start has set it up (the library's first state).
        val signedIn = runCatching { (app as NewsApplication).appComponent.authClient.state().timeout(3, java.util.concurrent.TimeUnit.SECONDS).blockingFirst() }
        println("=== Sign-in client: ${signedIn.getOrElse { "no state: $it" }}")
        // The analytics SDK once the app has started it: whether it collects, and the events it keeps unsent.
        if (unnamed.AppGlobals.isInitialized()) println("=== Analytics SDK: data collection ${if (unnamed.VisionAnalytics.getInstance().isDataCollectionEnabled()) "on" else "off"}; " +
            "events stored: ${unnamed.VisionDatabaseHelper.getRecords().values.map { (it as Map<*, *>)["event_name"] }}")
    }

    /** The video screen, shown above while it plays: the user pauses it with its play/pause button. */
    private fun pauseVideo(screen: ExtendedPlayerActivity, png: File) {
        val player = screen.playback.player ?: return
        println("--- player: ${player.getPlaybackState()} at ${player.currentPosition()} ms")
        screen.requireViewById<View>(unnamed.R.id.player_play_pause).performClick()
        for (step in 0 until 10) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        show(screen, png)
        println("--- player: ${player.getPlaybackState()} at ${player.currentPosition()} ms")
    }

    private fun show(activity: Activity, png: File) {
        val root = activity.window.decorView
        // Drawn first: the text is read from what the screen draws.
        val bitmap = draw(root)
        println("=== Screen: ${activity.javaClass.name}")
        println("--- visible text")
        texts(root).forEach { println("  $it") }
        println("--- view tree")
        tree(root, 1)
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("--- saved ${png.path}")
        // A dialog over the screen (its own window).
        dialog()?.let { dialog ->
            val drawn = draw(dialog)
            println("--- dialog's visible text")
            texts(dialog).forEach { println("  $it") }
            val file = File(png.path.removeSuffix(".png") + "-dialog.png")
            file.outputStream().use { drawn.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("--- saved ${file.path}")
        }
    }

    private fun draw(root: View): Bitmap =
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

    /** The window of the dialog shown last, if one is showing. */
    private fun dialog(): View? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView

    /** The audio service's session: its playback state, title and show, and its notification. */
    private fun showService(service: MediaPlaybackService) {
        val session = service.mediaSession.controller
        val state = when (session.playbackState?.state) {
            PlaybackStateCompat.STATE_PLAYING -> "playing"
            PlaybackStateCompat.STATE_PAUSED -> "paused"
            PlaybackStateCompat.STATE_BUFFERING -> "buffering"
            PlaybackStateCompat.STATE_ERROR -> "error: ${session.playbackState.errorMessage}"
            else -> "${session.playbackState?.state}"
        }
        println("=== Service: ${service.javaClass.name}: $state, \"${session.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)}\"" +
            " (${session.metadata?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)})")
        service.playerHolder.player?.let { println("--- player: ${it.getPlaybackState()} at ${it.currentPosition()} ms, playing: ${it.isPlaying()}") }
        service.playerHolder.error?.let { println("--- error: $it, cause: ${it.cause}") }
        shadowOf(service).lastForegroundNotification?.let { n ->
            println("--- notification (channel ${n.channelId}, media style over the session: ${n.extras.containsKey(Notification.EXTRA_MEDIA_SESSION)}), actions: ${n.actions?.joinToString { it.title }}")
        } ?: println("--- no notification")
    }

    /** The text the user taps: on a dialog while one shows, else on the screen; one that takes a tap. */
    private fun label(activity: Activity, text: String): TextView? = label(dialog() ?: activity.window.decorView, text)

    private fun label(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text &&
            generateSequence<View>(view) { it.parent as? View }.any { it.hasOnClickListeners() || it is android.widget.Checkable } -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { label(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> semantics(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull(view.contentDescription?.toString())
    }

    private fun semantics(node: SemanticsNode): List<String> {
        val own = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        return own + node.children.flatMap { semantics(it) }
    }

    private fun tree(view: View, depth: Int) {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        println("  ".repeat(depth) + view.javaClass.name + (id?.let { " #$it" } ?: "") +
            " ${view.width}x${view.height}" + (if (view.visibility != View.VISIBLE) " (hidden)" else ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) tree(view.getChildAt(i), depth + 1)
    }

    /**
     * Stands for the script of the sign-in page (`SignInServerStandIn`'s page), which nothing runs here: Robolectric's
     * WebView has no script engine. It makes the page's calls, in its order, through the page's JavaScript
     * interface (`identityUIToSDK`) on the screen's own WebView: on load `pageReady`; on the form's submit a
     * password grant at the token endpoint, then `setData` with the token and guest under the callback `stored`
     * (a refused grant reports `login-failure`); once the library answers `identitySDKToUI["stored"]`, `flowResult`
     * `login-success` and `close`.
     */
    private class SignInPage(activity: Activity) {
        private val web: ShadowWebView = shadowOf(activity.window.decorView.findViewWithTag<WebView>(IdentityActivity.WEB_VIEW_TAG))
        private val url = web.lastLoadedUrl
        private var stored = false

        private fun call(name: String, vararg args: Any) {
            val bridge = web.getJavascriptInterface("identityUIToSDK")
            bridge.javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(bridge, *args)
        }

        private fun result(name: String) = call("flowResult", """{"flow":"login","name":"$name","data":{}}""")

        fun load() = call("pageReady")

        fun submit(email: String, password: String) {
            val id = Uri.parse(url).getQueryParameter("clientId")
            val form = FormBody.Builder().add("grant_type", "password").add("client_id", id.orEmpty())
                .add("username", email).add("password", password).build()
            val answer = OkHttpClient().newCall(Request.Builder().url(java.net.URI(url).resolve("../idp/token").toString()).post(form).build())
                .execute().use { it.body!!.string() }
            val token = JsonParser.parseString(answer).asJsonObject
            if (!token.has("access_token")) return result("login-failure")
            val data = JsonObject().apply { add("$id.token", token); add("$id.guest", token.get("guest")) }
            call("setData", JsonObject().apply { addProperty("callback", "stored"); add("data", data) }.toString())
        }

        /** The library's answers to the page: on `stored`, the page reports the sign-in (once). */
        fun answered() {
            if (stored || web.lastLoadedUrl?.startsWith("javascript:identitySDKToUI[\"stored\"]") != true) return
            stored = true
            result("login-success")
            call("close")
        }
    }

    private object HeldInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }
}
