/*
 * Turns a Maybe of Endpoint into a Maybe of URL strings. Each emitted endpoint's URL is built with
 * parameters given either as Kotlin pairs or as a map. The two apply helpers only invoke a
 * Function1 and cast its result to String. The resolve helpers supply the function that calls
 * buildUrl on the endpoint's URL.
 */
package unnamed;

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint;

import io.reactivex.Maybe;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class EndpointMaybeUtils {
    public static String applyToStringFunction(Function1 function, Object value) {
        return (String) function.invoke(value);
    }

    public static String applyStringMapper(Function1 function, Object value) {
        return (String) function.invoke(value);
    }

    public static final Maybe resolveMaybeWithPairs(Maybe maybe, Pair... pairs) {
        // The pairs are converted to a map on every emission, inside resolveWithPairs, rather than
        // once when the Maybe is built.
        Function1 function1 = endpoint -> resolveWithPairs(pairs, (Endpoint) endpoint);
        return maybe.map(value -> applyToStringFunction(function1, value));
    }

    public static final Maybe resolveMaybeWithMap(Maybe maybe, Map map) {
        Function1 function1 = endpoint -> resolveWithMap(map, (Endpoint) endpoint);
        return maybe.map(value -> applyStringMapper(function1, value));
    }

    /**
     * When bit 0 of mask is set, the map argument is ignored and an empty map from MapUtils2 is
     * used instead. For example, mask 1 with any map gives URLs built with no parameters. The
     * marker argument is never read.
     */
    public static Maybe resolveMaybeWithMap$default(Maybe maybe, Map map, int mask, Object marker) {
        if ((mask & 1) != 0) {
            map = MapUtils2.empty();
        }
        return EndpointMaybeUtils.resolveMaybeWithMap(maybe, map);
    }

    public static String resolveWithMap(Map map, Endpoint endpoint) {
        return endpoint.getUrl().buildUrl(map);
    }

    public static String resolveWithPairs(Pair[] pairs, Endpoint endpoint) {
        return endpoint.getUrl().buildUrl(MapUtils2.toMap(pairs));
    }
}
