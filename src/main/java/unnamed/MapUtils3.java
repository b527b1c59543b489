/*
 * Presents a map's entries as a Kotlin Sequence or copies them into a list of Kotlin Pairs, in the
 * map's iteration order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.sequences.Sequence;

public abstract class MapUtils3 extends MapsBase {

    public static Sequence entriesAsSequence(Map map) {
        return CollectionsKt.asSequence(map.entrySet());
    }

    public static List toPairList(Map map) {

        // An empty map gives the shared empty list, one entry gives a singleton list, and two or
        // more entries fill an ArrayList sized to the map.
        if (map.size() == 0) return CollectionsKt.emptyList();

        Iterator iterator = map.entrySet().iterator();
        // Covers a map whose size reports entries but whose iterator yields none.
        if (!iterator.hasNext()) {
            return CollectionsKt.emptyList();
        }

        Map.Entry entry = (Map.Entry) iterator.next();

        if (!iterator.hasNext()) {
            return Lists.singletonList(new Pair(entry.getKey(), entry.getValue()));
        }

        ArrayList result = new ArrayList(map.size());
        result.add(new Pair(entry.getKey(), entry.getValue()));

        // A do-while is safe here because hasNext was already true when the loop is entered.
        do {
            Map.Entry e = (Map.Entry) iterator.next();
            result.add(new Pair(e.getKey(), e.getValue()));
        } while (iterator.hasNext());

        return result;
    }

}
