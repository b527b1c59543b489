/*
 * Checks that error events sent through couriers end up as Datadog log entries in a recording
 * handler. The first test uses the app's own component graph. It wraps the app courier with a
 * screen context, sends a player exception, and polls the handler's queue until the entry carrying
 * that exception appears. The second builds its own bus with the tracker's subscribers and a
 * DatadogLogger receiver, whose selector serves a catalog that disallows 404 and 410, and sends
 * two HTTP errors. The third parses a malformed code list with a courier that only collects
 * events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.datadog.android.log.Logger;
import com.evtetec.abcnews.application.NewsApplication;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * MediaEventTracker's subscribers on the app's bus: the player's and the network's errors reach the
 * Datadog logger.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaEventTrackerTest {

    @Test
    public void aFatalPlayerFailureOnTheAppsCourierIsLoggedAsAnErrorWithTheScreensMediaAttributes() throws Exception {
        NewsApplication app = ApplicationProvider.getApplicationContext();
        DatadogLoggerTest.RecordingHandler handler = new DatadogLoggerTest.RecordingHandler();
        // Replaces the inner Logger of the app's DatadogLogger with one backed by the handler, so
        // later logs land in its queue.
        app.getAppComponent().getDatadogLogger().logger.logger = new Logger(handler);
        DefaultFeatureContext screen = new DefaultFeatureContext.Builder().setPageName("watch").setContentId("v-42").build();
        // The screen's page name and content id travel with the event and come back as the log's
        // pageName and videoId.
        Courier courier = new RetryableFlow(app.getAppComponent().getCourier(), screen);
        IllegalStateException failure = new IllegalStateException("decoder failed");

        // The code string given here is what the log reports as instrumentationCode.
        courier.send(new PlayerEvents.ExceptionEvent(failure, "exo-4001", true));

        // The app's own start may log an error of its own first (its sign-in library's start): the failure's log is looked for.
        Object[] log;
        // Each poll waits up to 5 seconds. A timeout yields null, which ends the loop and fails
        // the assertion below. Matching uses reference identity with the thrown exception, not
        // message equality.
        do {
            log = handler.logs.poll(5, TimeUnit.SECONDS);
        } while (log != null && log[2] != failure);
        assertNotNull("nothing logged", log);
        // As the assertions read it, each entry holds the priority, message, throwable and
        // attribute map in that order; 6 is android.util.Log.ERROR.
        assertEquals(6, log[0]);
        assertEquals("decoder failed", log[1]);
        assertSame(failure, log[2]);
        Map<?, ?> media = (Map<?, ?>) ((Map<?, ?>) log[3]).get("mediaSpecificAttributes");
        assertEquals("watch", media.get("pageName"));
        assertEquals("v-42", media.get("videoId"));
        assertEquals("exo-4001", media.get("instrumentationCode"));
        // The test supplies no picture-in-picture state, and the attribute reads "unknown".
        assertEquals("unknown", media.get("pipMode"));
    }

    @Test
    public void anHttpErrorWithAStatusCodeTheRemoteConfigurationDisallowsIsNotLogged() throws Exception {
        NewsApplication app = ApplicationProvider.getApplicationContext();
        // The variant holds "404, 410" with a space after the comma. The test expects both codes
        // to be held back, so 404 is filtered and 500 is not.
        FeatureConfigurationItem codes = new FeatureConfigurationItem("datadog-https-errors-configuration-disallowed-status-codes", null,
                Collections.singletonList(new FeatureConfigurationItem.Variant("on", 1.0,
                        new FeatureConfigurationItem.Variant.Value.StringValue("404, 410"))));
        // The first source is an empty map. The cache source falls back from the empty source to a
        // catalog built in the lambda, holding only the codes item, and every URL gets weight 1.0.
        CachedPageSource.WeightedSelector selector = new CachedPageSource.WeightedSelector(
                Observable.just(Collections.<String, Object>emptyMap()),
                new CachedPageSource.CacheSource.FallbackSource(CachedPageSource.CacheSource.EmptySource.INSTANCE,
                        () -> new FeatureConfigurationCatalog(new FeatureConfigurationCatalog.Metadata(new Date(), "1"), Collections.singletonList(codes))),
                url -> 1.0);
        BreadcrumbLogger breadcrumbs = new BreadcrumbLogger();
        DatadogLoggerTest.RecordingHandler handler = new DatadogLoggerTest.RecordingHandler();
        breadcrumbs.logger = new Logger(handler);
        EventBus4 bus = new EventBus4();
        bus.getSubscribers().registerAll(MediaEventTracker.createEventSubscribers(new ConnectivityMonitor(app)));
        // The error callback returns Unit and does nothing else.
        bus.getReceivers().register(new DatadogLogger(breadcrumbs, selector, error -> Unit.INSTANCE));
        Courier root = new RootCourier(new EventBusHandler(bus), new CourierContextChain(Single.just(app)));
        Courier courier = MediaEventTracker.createHttpStatusSource(selector, root);

        // Sent first, so if filtering failed this 404 would be the first entry polled below.
        courier.send(new ResponseErrorEvent("feed not found", new HttpException(Response.error(404, ResponseBody.create(null, "")))));
        courier.send(new ResponseErrorEvent("feed failed", new HttpException(Response.error(500, ResponseBody.create(null, "")))));

        // The bus delivers in order: the first log is the first error not held back.
        Object[] log = handler.logs.poll(5, TimeUnit.SECONDS);
        assertNotNull("nothing logged", log);
        assertEquals("feed failed", log[1]);
        assertEquals(500, ((Map<?, ?>) log[3]).get("statusCode"));
        // Response.error builds its own placeholder request, and its URL is what the log carries
        // as requestUrl.
        assertEquals("http://localhost/", ((Map<?, ?>) log[3]).get("requestUrl"));
    }

    @Test
    public void aStatusCodeListThatDoesNotParseIsReportedAndNoCodeIsDisallowed() {
        List<EntityEvent> sent = new ArrayList<>();
        // Records every event it is handed. Its context is a Single that never emits, so nothing
        // in this test depends on it.
        Courier courier = new RootCourier(new PlayerEventHandler() {
            @Override public boolean isEnabled() { return true; }
            @Override public boolean isVisible() { return true; }
            @Override public boolean accepts(EntityEvent event) { return true; }
            @Override public void dispatch(EntityEvent event, CourierContextChain chain) { sent.add(event); }
        }, new CourierContextChain(Single.never()));

        // The empty entry between the two commas is not a number. The test expects the whole list
        // to be dropped rather than 404 and 500 kept, and one AdLoadError to be sent.
        NetworkErrorReporter.StatusCodeConfig config = MediaEventTracker.parseDisallowedStatusCodes(courier,
                new FeatureConfigurationItem.Variant("on", 1.0, new FeatureConfigurationItem.Variant.Value.StringValue("404,,500")));

        assertTrue(config.getDisallowedStatusCodes().isEmpty());
        assertEquals(1, sent.size());
        assertTrue(((AdLoadError) sent.get(0)).getCause() instanceof NumberFormatException);
    }
}
