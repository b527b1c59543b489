/*
 * Converts a RangePair into a RangeResult by copying its start and end.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class PairConverter {
    public static final RangeResult toPair(RangePair $this$toPair) {
        Intrinsics.checkNotNullParameter($this$toPair, "<this>");
        return new RangeResult($this$toPair.getStart(), $this$toPair.getEnd());
    }
}
