/*
 * Parses width-by-height text into a pair of integers, or returns null.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;

public abstract class SizeParser {
    public static final Pair parseSize(String str) {
        str.getClass();
        List split = StringHelpers.split(str, new String[]{"x"}, false, 0, 6, null);
        // There must be exactly two parts: "640x480" gives (640, 480), while "640x480x2" or any
        // non-numeric part gives null.
        if (split.size() == 2) {
            Integer parseInt = LongParser.parseInt((String) CollectionHelpers.first(split));
            Integer parseInt2 = LongParser.parseInt((String) CollectionHelpers.last(split));
            if (!(parseInt == null || parseInt2 == null)) {
                return PairFactory.create(parseInt, parseInt2);
            }
        }
        return null;
    }
}
