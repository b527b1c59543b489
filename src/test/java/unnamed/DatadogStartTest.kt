/*
 * Checks under Robolectric that the Datadog SDK starts only when the datadog.client.token system
 * property is set before an AppComponent3 is built. The application's own component was built
 * without the property, so its logger field is still uninitialised and writing an error throws.
 * The @After step clears the property and stops the SDK, so the next test begins uninitialised
 * again.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.datadog.android.Datadog
import com.evtetec.abcnews.application.NewsApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's breadcrumb logger (the Datadog receiver's BreadcrumbLogger) starts the Datadog SDK only
 * when the client token setting is given; without it its writes fail.
 */
@RunWith(RobolectricTestRunner::class)
class DatadogStartTest {

    @After
    fun stop() {
        System.clearProperty("datadog.client.token")
        Datadog.stopInstance()
    }

    @Test
    fun theClientTokenSettingStartsTheDatadogSdkThatTheBreadcrumbLoggerWritesTo() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        assertFalse(Datadog.isInitialized())
        assertThrows(UninitializedPropertyAccessException::class.java) {
            app.appComponent.datadogLogger.logger.logError("no token", null, emptyMap<String, Any>())
        }

        System.setProperty("datadog.client.token", "pub0123456789abcdef")
        // A new component is built after the property is set; its logger is expected to have
        // started the SDK and to accept both a breadcrumb and an error.
        val logger = AppComponent3(app).datadogLogger.logger

        assertTrue(Datadog.isInitialized())
        logger.log("HomeLayout", LogCategory2.GENERAL, "opened")
        logger.logError("started", null, emptyMap<String, Any>())
    }
}
