/*
 * Adds the HTTP headers for an analytics event batch to an OkHttp request builder and returns the
 * media type the body should use. Fixed headers come first. Then come either hashed auth headers
 * or the app's custom headers, and finally the optional status, media-batch and sync headers.
 * OkHttp's header() replaces any earlier value with the same name, so a later step overrides an
 * earlier one. The returned type is JSON in UTF-8 unless a custom Content-Type value parses.
 */
package unnamed;

import com.evtetec.data.analytics.util.VisionUtils;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.Request;

public final class AnalyticsRequestBuilder {
    public static final AnalyticsRequestBuilder INSTANCE = new AnalyticsRequestBuilder();

    /**
     * vpk is sent unchanged and, together with the session ID, feeds the Authorization hash. batch
     * supplies only the event count and, for media batches, two extra headers.
     */
    public final MediaType applyHeaders(Request.Builder builder, String vpk, EventBatch batch) {
        MediaType contentType = MediaType.Companion.get("application/json; charset=utf-8");
        String sessionId = AppGlobals.INSTANCE.getSessionId();
        builder.header("Content-Type", "application/json; q=0.5");
        builder.header("Accept", "application/json");
        builder.header("Session-Id", AppGlobals.INSTANCE.getSessionId());
        builder.header("Vision-Id", AppGlobals.INSTANCE.getVisionId());
        String appId = AppGlobals.INSTANCE.getAppId();
        builder.header("App-Id", appId == null ? "" : appId);
        builder.header("Event-Count", String.valueOf(batch.getEvents().size()));
        String suite = AppGlobals.INSTANCE.getSuite();
        builder.header("Suite", suite == null ? "" : suite);
        builder.header("Connection", "Keep-Alive");
        builder.header("User-Agent", "VisionAnalytics Android HttpClient");
        // Without custom headers, Authorization and Vauth carry the same hash of the session ID
        // and vpk.
        if (!AppGlobals.INSTANCE.useCustomHeaders()) {
            VisionUtils visionUtils = VisionUtils.INSTANCE;
            String authorization = visionUtils.computeHashId(sessionId, vpk);
            builder.header("Authorization", authorization);
            builder.header("Vauth", authorization);
            builder.header("Vpk", vpk);
        }
        if (AppGlobals.INSTANCE.useCustomHeaders()) {
            for (Map.Entry entry : (Set<Map.Entry>) AppGlobals.INSTANCE.getCustomHeaders().entrySet()) {
                // Spaces are stripped from keys, so a key "X Trace" is sent as header "XTrace".
                // Entries with a blank key or a blank value are skipped, and Content-Type is left
                // to the step below.
                String replace = CaseInsensitiveCompare.replace((String) entry.getKey(), " ", "", false, 4, null);
                if (!StringUtils.isBlank(replace) && !StringUtils.isBlank((CharSequence) entry.getValue())) {
                    String lowerCase = replace.toLowerCase(Locale.ROOT);
                    if (!ObjectEquality.areEqual(lowerCase, "content-type")) {
                        builder.header(replace, (String) entry.getValue());
                    }
                }
            }
            String lowerCase2 = "Content-Type".toLowerCase(Locale.ROOT);
            Object obj = null;
            // The last custom header matching Content-Type wins.
            for (Object next : AppGlobals.INSTANCE.getCustomHeaders().entrySet()) {
                Object key2 = ((Map.Entry) next).getKey();
                String lowerCase3 = ((String) key2).toLowerCase(Locale.ROOT);
                if (ObjectEquality.areEqual(lowerCase3, lowerCase2)) {
                    obj = next;
                }
            }
            Map.Entry entry2 = (Map.Entry) obj;
            // If no key matches, or the value fails to parse, the default JSON type and header
            // stay. Otherwise that type, for example "text/plain", is both sent and returned.
            if (entry2 != null) {
                String value = (String) entry2.getValue();
                if (value != null) {
                    MediaType parsed = MediaType.Companion.parse(value);
                    if (parsed != null) {
                        builder.header(lowerCase2, parsed.toString());
                        contentType = parsed;
                    }
                }
            }
        }
        String collectionStatus = AppGlobals.INSTANCE.getCollectionStatus();
        if (collectionStatus != null) {
            builder.header("Collection-Status", collectionStatus);
        }
        if (batch instanceof MediaEventBatch) {
            builder.header("media-session-id", ((MediaEventBatch) batch).getSessionId());
            builder.header("event-type", ((MediaEventBatch) batch).getEventType());
        }
        if (AppGlobals.INSTANCE.hasSyncAlgorithm()) {
            builder.header("Sync-Algorithm-Version", "2: New");
        }
        return contentType;
    }
}
