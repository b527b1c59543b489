/*
 * Builds a LinkedHashMap that keeps argument order, with each ValueState key mapped to a fresh
 * unknown AsyncValue. An equal key passed again keeps its first position. Passing no arguments
 * yields an empty map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ValueStateMaps {
    public static final Map mapOf(ValueState... valueStates) {
        // mapOf only forwards to buildMap.
        return buildMap(valueStates);
    }

    public static final Map buildMap(ValueState... values) {
        Map result = new LinkedHashMap();
        for (ValueState valueState : values) {
            result.put(valueState, ValueState.AsyncValue.Companion.unknown());
        }
        return result;
    }
}
