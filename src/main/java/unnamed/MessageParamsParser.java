/*
 * Turns the params string of a MessageParams into a map of query keys to values by splitting on &
 * and then on =. toQueryMap and parseParams return null when the object or its params string is
 * null.
 */
package unnamed;

import com.evtetec.abcnews.webview.MessageParams;

import java.util.HashMap;
import java.util.List;


public abstract class MessageParamsParser {
    public static final HashMap<String, String> toQueryMap(MessageParams messageParams) {
        return parseParams(messageParams);
    }

    public static final HashMap<String, String> parseParams(MessageParams messageParams) {
        String params;
        return (messageParams != null && (params = messageParams.getParams()) != null) ? parseQuery(params) : null;
    }

    public static final HashMap<String, String> parseQuery(String query) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        for (String part : (List<String>) StringUtils.split(query, new String[]{"&"}, false, 0, 6, null)) {
            // Parts without = are skipped, and a repeated key keeps its last value, so a=1&b&a=2
            // gives {a=2}.
            if (part.contains("=")) {
                List<String> pair = (List<String>) StringUtils.split(part, new String[]{"="}, false, 0, 6, null);
                hashMap.put(pair.get(0), pair.get(1));
            }
        }
        return hashMap;

    }
}
