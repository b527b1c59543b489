package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonConverter {

    /**
     * Converts a JSONObject or JSONArray back to a pure Java object
     */
    public static Object unwrap(Object obj) throws JSONException {
        // Both Java null and JSONObject.NULL become null, so the results can hold null list
        // entries and null map values.
        if (obj == null || obj == JSONObject.NULL) {
            return null;
        }

        // Recursion into nested objects and arrays means depth grows with the JSON nesting.
        if (obj instanceof JSONObject) {
            return toMap((JSONObject) obj);
        } else if (obj instanceof JSONArray) {
            return toList((JSONArray) obj);
        } else {
            return obj;
        }
    }

    /**
     * Converts a JSONArray to a List<Object> with equivalent contents
     *
     * @throws JSONException
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }

        // Element order follows the array index.
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            list.add(unwrap(array.get(i)));
        }

        return list;
    }

    /**
     * Converts a JSONObject to a Map<String, Object> with equivalent contents
     *
     * @throws JSONException
     */
    public static Map<String, Object> toMap(JSONObject object)
            throws JSONException {
        if (object == null) {
            return null;
        }

        // HashMap does not keep the object's key order.
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            map.put(key, unwrap(object.get(key)));
        }

        return map;
    }
}
