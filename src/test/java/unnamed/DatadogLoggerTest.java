/*
 * Exercises DatadogLogger in two ways. In the first, it is taken from the application's own
 * component, and an event sent on the courier must end up as a log. In the second, it is built by
 * hand, and the exclude patterns of a remote configuration decide which errors are written. In
 * both cases a RecordingHandler stands in for the Datadog Logger's handler, so each log call is
 * captured as an array of level, message, throwable and attributes that the tests read by index.
 * The logs land in a blocking queue, which lets the first test wait for a log that arrives off the
 * test thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.datadog.android.log.Logger;
import com.datadog.android.log.internal.logger.LogHandler;
import com.evtetec.abcnews.application.NewsApplication;

import kotlin.Unit;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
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
        /**
         * A blocking queue, so a test can poll with a timeout for logs written on another thread;
         * index 0 is the level, 1 the message, 2 the throwable and 3 the attributes.
         */
        final LinkedBlockingQueue<Object[]> logs = new LinkedBlockingQueue<>();

        @Override
        public void handleLog(int level, String message, Throwable throwable, Map<String, ?> attributes, Set<String> tags, Long timestamp) {
            logs.add(new Object[] {level, message, throwable, attributes});
        }

        @Override
        public void handleLog(int level, String message, String errorKind, String errorMessage, String errorStacktrace, Map<String, ?> attributes, Set<String> tags, Long timestamp) {
            // This overload takes the error details as strings and records no Throwable, so index
            // 2 is null for it.
            logs.add(new Object[] {level, message, null, attributes});
        }
    }

    @Test
    public void anAgeGateBlockReachesTheDatadogLoggerAsAnErrorWithTheBreadcrumbs() throws Exception {
        NewsApplication app = ApplicationProvider.getApplicationContext();
        DatadogLogger datadog = app.getAppComponent().getDatadogLogger();
        RecordingHandler handler = new RecordingHandler();
        // The Logger over the recording handler is put in place before the error is sent, so that
        // error reaches the handler.
        datadog.logger.logger = new Logger(handler);
        // Leaves one breadcrumb whose text contains "opened"; the error's attributes are expected
        // to carry it.
        datadog.log("HomeLayout", LogCategory2.GENERAL, "opened");

        app.getAppComponent().getCourier().send(new AgeGatingEvent(new AgeGatingViewState.AgeGatingVariant.Blocked(AgeVerificationState.Minor.INSTANCE)));

        // The app's own start may log an error of its own first (its sign-in library's start): the block's log is looked for.
        Object[] log;
        // Polls until the block's message turns up or a five-second wait returns null; a null ends
        // the loop and fails the assertNotNull below.
        do {
            log = handler.logs.poll(5, TimeUnit.SECONDS);
        } while (log != null && !"Age Gating:Blocked:Underage".equals(log[1]));
        assertNotNull("nothing logged", log);
        // 6 is android.util.Log.ERROR, the level the block is expected to be written at.
        assertEquals(6, log[0]);
        assertEquals("Age Gating:Blocked:Underage", log[1]);
        assertNull(log[2]);
        // The attributes hold the breadcrumbs as a map under the "breadcrumbs" key; exactly one
        // entry is expected, the one logged above.
        Map<?, ?> breadcrumbs = (Map<?, ?>) ((Map<?, ?>) log[3]).get("breadcrumbs");
        assertEquals(1, breadcrumbs.size());
        assertTrue(breadcrumbs.values().iterator().next().toString().contains("opened"));
    }

    @Test
    public void anErrorWhoseMessageMatchesAnExcludePatternOfTheRemoteConfigurationIsNotLogged() {
        // A configuration item with one variant at weight 1.0, so that variant is the one chosen;
        // its value is a list of two strings.
        FeatureConfigurationItem errorConfiguration = new FeatureConfigurationItem("datadog-log-level-error-configuration", null,
                Collections.singletonList(new FeatureConfigurationItem.Variant("on", 1.0,
                        new FeatureConfigurationItem.Variant.Value.StringsValue(Arrays.asList("exclude:Timeout.*", "Server.*")))));
        // The selector reads an empty override map and finds nothing in the empty cache source, so
        // it falls back to a catalogue holding just the item above; the last lambda returns 1.0
        // for any input.
        CachedPageSource.WeightedSelector selector = new CachedPageSource.WeightedSelector(
                Observable.just(Collections.<String, Object>emptyMap()),
                new CachedPageSource.CacheSource.FallbackSource(CachedPageSource.CacheSource.EmptySource.INSTANCE,
                        () -> new FeatureConfigurationCatalog(new FeatureConfigurationCatalog.Metadata(new Date(), "1"), Collections.singletonList(errorConfiguration))),
                url -> 1.0);
        List<Object> errors = new ArrayList<>();
        BreadcrumbLogger breadcrumbs = new BreadcrumbLogger();
        RecordingHandler handler = new RecordingHandler();
        breadcrumbs.logger = new Logger(handler);
        // The third argument collects the errors passed to it; an empty list at the end shows that
        // neither log call sent one there.
        DatadogLogger datadog = new DatadogLogger(breadcrumbs, selector, error -> {
            errors.add(error);
            return Unit.INSTANCE;
        });

        // This message matches Timeout.* once the "exclude:" prefix is removed, so it is expected
        // not to reach the handler.
        datadog.logError("Timeout while loading the feed", null, Collections.emptyMap());
        datadog.logError("Server error 500", null, Collections.emptyMap());

        // Only the items with the "exclude:" prefix are patterns: the server error is logged.
        assertEquals(1, handler.logs.size());
        assertEquals("Server error 500", handler.logs.peek()[1]);
        assertTrue(errors.isEmpty());
    }
}
