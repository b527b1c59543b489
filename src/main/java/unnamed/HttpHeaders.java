/*
 * Builds a new header map on every call. When the flag is false it adds connection: close, and it
 * always sets Content-Type to the given type, or to form URL encoding when that type is null or
 * empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpHeaders {

    public static ArrayList<Integer> retryStatusCodes  = new ArrayList<>(Arrays.asList(408, 504, 503));

    public static Map<String, String> buildHeaders(boolean z) {
        return buildHeadersWithType(z, null);
    }

    public static Map<String, String> buildHeadersWithType(boolean z, String str) {
        HashMap hashMap = new HashMap();
        if (!z) {
            hashMap.put("connection", "close");
        }
        hashMap.put("Content-Type", TextUtils2.isNullOrEmpty(str) ? "application/x-www-form-urlencoded" : str);
        return hashMap;
    }
}
