/*
 * Walks a linked list of segments. One method moves to the tail and closes the list there; the
 * other finds or appends the segment with a given id. Both read links through
 * LinkedNode.nextOrClosed and treat the shared CLOSED marker as the end of the list.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ChannelSegments {
    public static final SentinelKey closedMarker =
            new SentinelKey("CLOSED");

    public static final SentinelKey getClosedMarker() {
        return closedMarker;
    }

    public static final LinkedNode findNextSegment(
            LinkedNode segment) {
        Object next;
        while (true) {
            next = LinkedNode.nextOrClosed(segment);
            if (next == getClosedMarker()) {
                break;
            }
            LinkedNode nextSegment = (LinkedNode) next;
            if (nextSegment == null) {
                // A null next marks the tail. The walk stops only when markAsClosed succeeds;
                // otherwise the loop rereads the link and keeps going.
                if (segment.markAsClosed()) {
                    break;
                }
            } else {
                segment = nextSegment;
            }
        }
        return segment;
    }

    public static final Object findSegment(Segment curSegment,
                                           final long id,
            Function2 createSegment) {
        Segment segment = curSegment;
        while (segment.id < id || segment.isRemoved()) {
            Object next = LinkedNode.nextOrClosed(segment);
            if (next == getClosedMarker()) {
                return SegmentResult.of(closedMarker);
            }
            Segment nextSegment = (Segment) (LinkedNode) next;
            if (nextSegment == null) {
                // A missing successor is created with the next id, e.g. segment 4 gets segment 5.
                // If trySetNext fails, the loop rereads the link instead of using the new segment.
                long adjustedId = segment.id + 1L;
                nextSegment = (Segment) createSegment.invoke(
                        adjustedId, segment);
                if (!segment.trySetNext(nextSegment)) {
                    continue;
                }
                // A segment marked removed is unlinked once it has a successor to point past.
                if (segment.isRemoved()) {
                    segment.remove();
                }
            }
            segment = nextSegment;
        }
        return SegmentResult.of(segment);
    }
}
