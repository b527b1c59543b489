/*
 * Builds read-only sets and maps with a separate path for each size. Empty and single-item inputs
 * use the built-in Collections forms. Larger inputs fill an androidx ArraySet or ArrayMap, or a
 * HashSet or HashMap above a size threshold, and wrap it as unmodifiable. Duplicates collapse as
 * in any Set or Map: setOf(a, a) has one element, and a repeated key keeps the last value.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableCollections {

    /**
     * The set is sized for three, but it holds fewer if any arguments are equal.
     */
    public static Set setOfThree(Object obj, Object obj2, Object obj3) {
        Set setNewArraySet = newArraySet(3, false);
        setNewArraySet.add(obj);
        setNewArraySet.add(obj2);
        setNewArraySet.add(obj3);
        return Collections.unmodifiableSet(setNewArraySet);
    }

    public static Map mapOfThree(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        Map mapNewArrayMap = newArrayMap(3, false);
        mapNewArrayMap.put(obj, obj2);
        mapNewArrayMap.put(obj3, obj4);
        mapNewArrayMap.put(obj5, obj6);
        return Collections.unmodifiableMap(mapNewArrayMap);
    }

    /**
     * The lengths are checked before anything is built. For example, 2 keys and 3 values throws an
     * IllegalArgumentException ending in "2 != 3".
     */
    public static Map mapOf(Object[] keysArray, Object[] valuesArray) {
        int length = keysArray.length;
        if (length != valuesArray.length) {
            throw new IllegalArgumentException("Key and values array lengths not equal: " + length + " != " + valuesArray.length);
        }
        if (length != 0) {
            if (length != 1) {
                Map mapNewArrayMap = newArrayMap(length, false);
                for (int i = 0; i < keysArray.length; i++) {
                    mapNewArrayMap.put(keysArray[i], valuesArray[i]);
                }
                return Collections.unmodifiableMap(mapNewArrayMap);
            }
            // With exactly one pair, this skips the ArrayMap and uses Collections.singletonMap,
            // which is already immutable.
            return Collections.singletonMap(keysArray[0], valuesArray[0]);
        }
        return Collections.emptyMap();
    }

    public static Set setOf(Object... elements) {
        int length = elements.length;
        if (length != 0) {
            if (length == 1) {
                return Collections.singleton(elements[0]);
            }
            if (length == 2) {
                Object obj = elements[0];
                Object obj2 = elements[1];
                Set setNewArraySet = newArraySet(2, false);
                setNewArraySet.add(obj);
                setNewArraySet.add(obj2);
                return Collections.unmodifiableSet(setNewArraySet);
            }
            if (length == 3) {
                return setOfThree(elements[0], elements[1], elements[2]);
            }
            // Sizes two to four are filled one element at a time. Any size above four takes this
            // addAll path.
            if (length != 4) {
                Set setNewArraySet2 = newArraySet(length, false);
                Collections.addAll(setNewArraySet2, elements);
                return Collections.unmodifiableSet(setNewArraySet2);
            }
            Object obj3 = elements[0];
            Object obj4 = elements[1];
            Object obj5 = elements[2];
            Object obj6 = elements[3];
            Set setNewArraySet3 = newArraySet(4, false);
            setNewArraySet3.add(obj3);
            setNewArraySet3.add(obj4);
            setNewArraySet3.add(obj5);
            setNewArraySet3.add(obj6);
            return Collections.unmodifiableSet(setNewArraySet3);
        }
        return Collections.emptySet();
    }

    public static Set newArraySet(int size, boolean optimizeIteration) {
        // The cutoff depends on the flag. When it is true, sizes up to 128 use an ArraySet and
        // larger ones a HashSet with load factor 0.75. When it is false, the limit is 256 and the
        // HashSet load factor is 1.0. For example, size 200 gives an ArraySet for false and a
        // HashSet for true. Every caller here passes false.
        return size <= (optimizeIteration ? 128 : 256) ? new ArraySet(size) : new HashSet(size, optimizeIteration ? 0.75f : 1.0f);
    }

    public static Map newArrayMap(int size, boolean optimizeIteration) {
        // The flag is ignored here, and the switch from ArrayMap to HashMap always happens above
        // 256.
        return size <= 256 ? new ArrayMap(size) : new HashMap(size, 1.0f);
    }
}
