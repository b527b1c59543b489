/*
 * Turns a raw map of per-phase timing maps into a NetworkTimings value. extractTimings reads each
 * phase named in phaseNames through readPhase and keeps only phases that yielded an entry. It then
 * passes those to buildTimings, which fills any missing phase with zeros. A null input, or one in
 * which no phase parses, yields null instead of a NetworkTimings.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class NetworkTimingUtils {

    /**
     * The phase keys looked up in the input map. Their order sets the iteration order of the
     * intermediate LinkedHashMap.
     */
    public static final List phaseNames = CollectionsKt.listOf(new String[]{"firstByte", "download", "ssl", "connect", "dns"});

    /**
     * Any phase absent from the map contributes 0 for both start time and duration. The
     * constructor takes phases in the order dns, connect, ssl, firstByte, download, not the
     * phaseNames order, so keep the argument positions in step with NetworkTimings.
     */
    public static final NetworkTimings buildTimings(Map map) {
        TimingEntry timingEntry = (TimingEntry) map.get("firstByte");
        long startTime = timingEntry != null ? timingEntry.getStartTime() : 0L;
        TimingEntry timingEntry2 = (TimingEntry) map.get("firstByte");
        long duration = timingEntry2 != null ? timingEntry2.getDuration() : 0L;
        TimingEntry timingEntry3 = (TimingEntry) map.get("download");
        long startTime2 = timingEntry3 != null ? timingEntry3.getStartTime() : 0L;
        TimingEntry timingEntry4 = (TimingEntry) map.get("download");
        long duration2 = timingEntry4 != null ? timingEntry4.getDuration() : 0L;
        TimingEntry timingEntry5 = (TimingEntry) map.get("dns");
        long startTime3 = timingEntry5 != null ? timingEntry5.getStartTime() : 0L;
        TimingEntry timingEntry6 = (TimingEntry) map.get("dns");
        long duration3 = timingEntry6 != null ? timingEntry6.getDuration() : 0L;
        TimingEntry timingEntry7 = (TimingEntry) map.get("connect");
        long startTime4 = timingEntry7 != null ? timingEntry7.getStartTime() : 0L;
        TimingEntry timingEntry8 = (TimingEntry) map.get("connect");
        long duration4 = timingEntry8 != null ? timingEntry8.getDuration() : 0L;
        TimingEntry timingEntry9 = (TimingEntry) map.get("ssl");
        long startTime5 = timingEntry9 != null ? timingEntry9.getStartTime() : 0L;
        TimingEntry timingEntry10 = (TimingEntry) map.get("ssl");
        long duration5 = timingEntry10 != null ? timingEntry10.getDuration() : 0L;
        return new NetworkTimings(startTime3, duration3, startTime4, duration4, startTime5, duration5, startTime, duration, startTime2, duration2);
    }

    public static final NetworkTimings extractTimings(Map map) {
        if (map == null) {
            return null;
        }
        Iterable phases = phaseNames;
        // Capacity comes from the phase count, 5 because phaseNames is a collection, then
        // IntBounds.atLeast with 16.
        int capacity = HashCapacity.forSize(CollectionsKt.collectionSizeOrDefault(phases, 10));
        Map timingsByPhase = new LinkedHashMap(IntBounds.atLeast(capacity, 16));
        for (Object element : phases) {
            Object key = element;
            // readPhase may return null. Those null entries are put here and filtered out in the
            // next loop.
            TimingEntry timingEntryReadPhase = readPhase((String) key, map);
            timingsByPhase.put(key, timingEntryReadPhase);
        }
        // Only phases with a parsed entry survive. An input containing none of the five keys
        // therefore ends in a null result.
        LinkedHashMap availableTimingPhases = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) timingsByPhase.entrySet()) {
            if (((TimingEntry) entry.getValue()) != null) {
                availableTimingPhases.put(entry.getKey(), entry.getValue());
            }
        }
        if (!availableTimingPhases.isEmpty()) {
            return buildTimings(availableTimingPhases);
        }
        return null;
    }

    /**
     * Returns null unless the phase value is a Map whose startTime and duration are both Numbers.
     * Any Number type is converted with longValue, so a duration of 12.7 becomes 12.
     */
    public static final TimingEntry readPhase(String str, Map map) {
        Number numberTemp;
        Object value = map.get(str);
        if (value == null || !(value instanceof Map)) {
            return null;
        }
        Number numberTemp2;
        Object obj = ((Map) value).get("startTime");
        if (obj instanceof Number) {
            numberTemp2 = (Number) obj;
        } else {
            numberTemp2 = null;
        }
        Long jValueOf = numberTemp2 != null ? Long.valueOf(numberTemp2.longValue()) : null;
        Object obj2 = ((Map) value).get("duration");
        if (obj2 instanceof Number) {
            numberTemp = (Number) obj2;
        } else {
            numberTemp = null;
        }
        Long jValueOf2 = numberTemp != null ? Long.valueOf(numberTemp.longValue()) : null;
        if (jValueOf == null || jValueOf2 == null) {
            return null;
        }
        return new TimingEntry(jValueOf.longValue(), jValueOf2.longValue());
    }
}
