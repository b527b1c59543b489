/*
 * An immutable holder for an HTTP-style response: status code, body bytes, headers, a not-modified
 * flag and network time. Headers are kept both as a map and as a list. Whichever form a
 * constructor receives, the other is derived by toHeaderMap or toHeaderList before the full
 * constructor stores both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class NetworkResponse2 {

    public final long networkTimeMs;
    public final boolean notModified;
    public final int statusCode;

    public final Map headerMap;
    public final byte[] data;
    public final List headerList;

    public NetworkResponse2(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List headers) {
        this(statusCode, data, toHeaderMap(headers), headers, notModified, networkTimeMs);
    }

    public NetworkResponse2(byte[] data, Map headers) {
        // Defaults are status 200, notModified false and a network time of 0.
        this(200, data, headers, false, 0L);
    }

    public NetworkResponse2(int statusCode, byte[] data, Map headerMap, boolean notModified, long networkTimeMs) {
        this(statusCode, data, headerMap, toHeaderList(headerMap), notModified, networkTimeMs);
    }

    public NetworkResponse2(int statusCode, byte[] data, Map headerMap, List headerList, boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headerMap = headerMap;
        if (headerList == null) {
            this.headerList = null;
        } else {
            // Only the list is wrapped as unmodifiable; headerMap and data are stored as received.
            this.headerList = Collections.unmodifiableList(headerList);
        }
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }

    public static List toHeaderList(Map headerMap) {
        if (headerMap == null) {
            return null;
        }
        // An empty map yields the shared immutable empty list, and null stays null.
        if (headerMap.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        List headerList = new ArrayList(headerMap.size());
        // List order follows the map's iteration order; keys and values are cast to String.
        for (Map.Entry entry : (Set<Map.Entry>) headerMap.entrySet()) {
            headerList.add(new Header((String) entry.getKey(), (String) entry.getValue()));
        }
        return headerList;
    }

    public static Map toHeaderMap(List headerList) {
        if (headerList == null) {
            return null;
        }
        if (headerList.isEmpty()) {
            return Collections.EMPTY_MAP;
        }
        // Lookups ignore case, and for repeated names the last wins: Content-Type then
        // content-type leave one entry with the second value, while the list keeps both.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Header header : (List<Header>) headerList) {
            treeMap.put(header.getName(), header.getValue());
        }
        return treeMap;
    }
}
