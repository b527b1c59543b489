/*
 * Converts org.json trees into plain Java collections. toList and toMap call each other
 * recursively, so nested objects become LinkedHashMaps, nested arrays become ArrayLists, and
 * JSONObject.NULL becomes null at every depth. mapArray instead applies a caller-supplied function
 * to each element, looked up by index, and collects the results into a List.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonArrays {
    public static final List toList(JSONArray jSONArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        // Visits indices 0 to length minus one, so an empty array gives an empty list.
        Iterator it = IntRanges.until(0, jSONArray.length()).iterator();
        while (it.hasNext()) {
            Object obj = jSONArray.get(((x3d) it).nextInt());
            if (obj instanceof JSONObject) {
                obj = toMap((JSONObject) obj);
            } else if (obj instanceof JSONArray) {
                obj = toList((JSONArray) obj);
            } else if (o9d.c(obj, JSONObject.NULL)) {
                obj = null;
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    public static final List mapArray(JSONArray jSONArray, final Function1 mapper) {
        // Each index is turned into an element through the function below before the results are
        // gathered into the returned list.
        return g3l.z0(g3l.l0(CollectionsKt.asSequence(IntRanges.until(0, jSONArray.length())), new Function1() {
            public final Object invoke(int index) {
                try {
                    Function1 function1 = mapper;
                    Object obj = jSONArray.get(index);
                    return function1.invoke(obj);
                } catch (Throwable thrown) {
                    // Errors from get or the mapper leave through here, so a bad index or mapper
                    // failure ends the whole mapping.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public Object invoke(Object obj) {
                // The sequence supplies boxed indices, so this bridge unboxes them and calls the
                // int overload.
                return invoke(((Number) obj).intValue());
            }

            // Rethrows checked exceptions such as JSONException unchanged.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }));
    }

    public static final Map toMap(JSONObject jSONObject) throws JSONException {
        Iterator<String> keys = jSONObject.keys();
        Sequence keySequence = SequencesKt.asSequence(keys);
        // LinkedHashMap keeps entries in the order the JSONObject's key iterator returned them.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = keySequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Values are converted exactly as in toList, so recursion depth follows the nesting
            // depth of the JSON.
            Object obj = jSONObject.get((String) next);
            if (obj instanceof JSONObject) {
                obj = toMap((JSONObject) obj);
            } else if (obj instanceof JSONArray) {
                obj = toList((JSONArray) obj);
            } else if (o9d.c(obj, JSONObject.NULL)) {
                obj = null;
            }
            linkedHashMap.put(next, obj);
        }
        return linkedHashMap;
    }
}
