/*
 * Immutable HTTP response holding a status, a body, headers and a secure flag, with the headers
 * kept both as a name-to-value map and as a list of HeaderEntry pairs. Each shorter constructor
 * derives the missing header form from the one it is given and passes everything to the
 * six-argument constructor, which wraps the list as unmodifiable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Simple value object for HTTP response data.
 */
public final class HttpResponseData {
    public final int statusCode;
    public final byte[] body;
    public final Map headers;
    public final List headerList;
    public final boolean secure;

    public HttpResponseData(final int statusCode, final byte[] data, final boolean secure, final long timestamp, final List headers) {
        this(statusCode, data, toCaseInsensitiveMap(headers), headers, secure, timestamp);
    }

    /**
     * Builds a map that orders and looks up names case-insensitively; null stays null and an empty
     * list gives the shared empty map. A later duplicate name overwrites the value but keeps the
     * first spelling, so Content-Type followed by content-type stores the second value under
     * Content-Type.
     */
    private static Map toCaseInsensitiveMap(final List headers) {
        if (headers == null) {
            return null;
        }
        if (headers.isEmpty()) {
            return Collections.emptyMap();
        }
        final Map map = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (final HeaderEntry pair : (List<HeaderEntry>) headers) {
            map.put(pair.getName(), pair.getValue());
        }
        return map;
    }

    public static List toHeaderList(final Map map) {
        if (map == null) {
            return null;
        }
        if (map.isEmpty()) {
            return Collections.emptyList();
        }
        // The list is presized to the map's size and filled in the map's iteration order; keys and
        // values must be Strings or the casts fail.
        final List list = new ArrayList(map.size());
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            list.add(new HeaderEntry((String) entry.getKey(), (String) entry.getValue()));
        }
        return list;
    }

    public HttpResponseData(final int statusCode, final byte[] data, final Map headerMap, final boolean secure, final long timestamp) {
        this(statusCode, data, headerMap, toHeaderList(headerMap), secure, timestamp);
    }

    public HttpResponseData(final int statusCode, final byte[] body, final Map headerMap, final List headerList, final boolean secure, final long timestamp) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headerMap;
        // Only the list is wrapped; the map and the body array are stored as given.
        this.headerList = ((headerList == null) ? null : Collections.unmodifiableList(headerList));
        this.secure = secure;
    }

    public HttpResponseData(final byte[] data, final Map headerMap) {
        // Convenience form with status 200, secure set to false and timestamp 0.
        this(200, data, headerMap, toHeaderList(headerMap), false, 0L);
    }
}
