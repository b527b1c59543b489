/*
 * Walks a fixed stack of Segment levels depth-first and yields the entries of each level in turn.
 * `index` is the level currently producing entries. advance is called after construction and after
 * every next, so `hasMore` always says whether another entry exists. When a level runs dry, the
 * walk descends into child nodes through seekFrom or climbs back to parent levels to take their
 * next node.
 */
package unnamed;

import java.util.Iterator;

public abstract class ChainedIterator implements Iterator, PlayerEventSink {
    public final Segment[] segments;
    public boolean hasMore;
    public int index;

    /**
     * Both arguments are null-checked through getClass. Level 0 is loaded with the source's buffer
     * and a limit of twice its entry count, and advance then positions on the first entry.
     */
    public ChainedIterator(SegmentSource source, Segment[] segments) {
        source.getClass();
        segments.getClass();
        this.segments = segments;
        this.hasMore = true;
        segments[0].reset(source.getBuffer(), source.getEntryCount() * 2);
        this.index = 0;
        advance();
    }

    public final void checkHasNext() {
        if (!hasNext()) {
            NoSuchElementThrower.throwNoSuchElement();
        }
    }

    /**
     * Reads the entry at the current level without moving.
     */
    public final Object currentValue() {
        checkHasNext();
        return segments[index].current();
    }

    /**
     * Climbs from the current level toward 0. At each level it first tries a descent. If that
     * fails, it moves to the level's next node and tries again. If that also fails, it moves the
     * parent past its node and clears this level with an empty buffer. `hasMore` becomes false
     * only after level 0 is exhausted.
     */
    public final void advance() {
        if (segments[this.index].hasNextEntry()) return;
        for (int i = this.index; -1 < i; i--) {
            int next = seekFrom(i);
            if (next == -1 && segments[i].hasNextNode()) {
                segments[i].moveToNextNode();
                next = seekFrom(i);
            }
            if (next != -1) {
                this.index = next;
                return;
            }
            if (i > 0) {
                segments[i - 1].moveToNextNode();
            }
            segments[i].reset(SegmentSource.factory.empty().getBuffer(), 0);
        }
        this.hasMore = false;
    }

    public final Segment[] getSegments() {
        return segments;
    }

    /**
     * Returns the first level at or below i that has an entry, or -1. It loads level i+1 from the
     * node at level i before recursing, so `segments` must have a slot one deeper than any level
     * that holds nodes, which means at least 8 slots when level 6 holds nodes.
     */
    public final int seekFrom(int i) {
        if (segments[i].hasNextEntry()) return i;
        if (segments[i].hasNextNode()) {
            SegmentSource source = segments[i].currentNode();
            // The deepest level is reset with the node's whole buffer.
            if (i == 6) {
                segments[i + 1].reset(source.getBuffer(), source.getBuffer().length);
            } else {
                segments[i + 1].reset(source.getBuffer(), source.getEntryCount() * 2);
            }
            return seekFrom(i + 1);
        }
        return -1;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        checkHasNext();

        // The entry is taken before advance, so advance can reposition `index` for the following
        // call.
        Object result = segments[index].next();
        advance();
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
