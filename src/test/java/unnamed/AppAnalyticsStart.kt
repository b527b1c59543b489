package unnamed

import android.app.Application
import com.evtetec.abcnews.application.NewsApplication
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowPackageManager

/**
 * The app, installed from the store before it starts (the analytics SDK's start reads the install
 * source, as a device always has it), then started: for a test class under
 * `@LazyApplication(LazyApplication.LazyLoad.ON)`.
 */
fun installedApp(): Application {
    ShadowPackageManager().setInstallSourceInfo(com.evtetec.abcnews.R::class.java.`package`!!.name, null, "store")
    return RuntimeEnvironment.getApplication()
}

/**
 * The app's start starts the analytics SDK too: the receiver IdentityProfileModule makes calls
 * VisionAnalytics.initialize (client id YOUR_CLIENT_ID, the host the SDK holds at that moment) on a
 * background thread once the sign-in state and the consent manager answer. A test that starts the
 * SDK with its own server waits for that start first, or the two mix (the app's client id in the
 * test's config fetches): the receiver's calls run once the SDK has started, the start's last step
 * (onAppStart) runs on the SDK's work thread, and the app's config poll is stopped.
 */
fun awaitAppsAnalyticsStart(app: Application) {
    val started = CountDownLatch(1)
    (app as NewsApplication).appComponent.visionForwarder.delegate.queue.submit { started.countDown() }
    assertTrue("the app's start did not start the analytics SDK", started.await(10, TimeUnit.SECONDS))
    awaitVisionWorkThread()
    AppGlobals.getConfigState().scheduler?.stopTimer()
}

/** Waits for the tasks the SDK's work thread holds now (a start's onAppStart opens the store there). */
fun awaitVisionWorkThread() {
    val idle = CountDownLatch(1)
    VisionWorkThread.executeLater({ idle.countDown() }, 0L, false)
    assertTrue(idle.await(10, TimeUnit.SECONDS))
}
