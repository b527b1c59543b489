package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.datadog.android.log.Logger;
import com.datadog.android.log.internal.logger.LogHandler;
import com.evtetec.abcnews.application.NewsApplication;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's Datadog receiver: an age-gate block sent on the app's courier reaches DatadogLogger,
 * which writes it as an error to the Datadog logger with the breadcrumbs kept so far.
 */
@RunWith(RobolectricTestRunner.class)
public class DatadogLoggerTest {

    /** The Datadog logger's handler: records each log's level, message and attributes. */
    static final class RecordingHandler implements LogHandler {
        final LinkedBlockingQueue<Object[]> logs = new LinkedBlockingQueue<>();

        @Override
        public void handleLog(int level, String message, Throwable throwable, Map<String, ?> attributes, Set<String> tags, Long timestamp) {
            logs.add(new Object[] {level, message, throwable, attributes});
        }

        @Override
        public void handleLog(int level, String message, String errorKind, String errorMessage, String errorStacktrace, Map<String, ?> attributes, Set<String> tags, Long timestamp) {
            logs.add(new Object[] {level, message, null, attributes});
        }
    }

    @Test
    public void anAgeGateBlockReachesTheDatadogLoggerAsAnErrorWithTheBreadcrumbs() throws Exception {
        NewsApplication app = ApplicationProvider.getApplicationContext();
        DatadogLogger datadog = app.getAppComponent().getDatadogLogger();
        RecordingHandler handler = new RecordingHandler();
        datadog.logger.logger = new Logger(handler);
        datadog.log("HomeLayout", LogCategory2.GENERAL, "opened");

        app.getAppComponent().getCourier().send(new AgeGatingEvent(new AgeGatingViewState.AgeGatingVariant.Blocked(AgeVerificationState.Minor.INSTANCE)));

        Object[] log = handler.logs.poll(5, TimeUnit.SECONDS);
        assertNotNull("nothing logged", log);
        assertEquals(6, log[0]);
        assertEquals("Age Gating:Blocked:Underage", log[1]);
        assertNull(log[2]);
        Map<?, ?> breadcrumbs = (Map<?, ?>) ((Map<?, ?>) log[3]).get("breadcrumbs");
        assertEquals(1, breadcrumbs.size());
        assertTrue(breadcrumbs.values().iterator().next().toString().contains("opened"));
    }
}
