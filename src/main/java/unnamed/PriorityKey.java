/*
 * A comparable selection key. It compares the preferred flag first, and the primary flag only
 * breaks ties.
 */
package unnamed;

public final class PriorityKey implements Comparable {
    public final boolean primary;
    public final boolean preferred;

    public PriorityKey(Format2 format, int selectionFlags) {
        // primary is bit 0 of the format flags, so flags 3 give true and flags 2 give false.
        this.primary = (format.flags & 1) == 1;
        this.preferred = FlagUtils.isSupported(selectionFlags, false);
    }

    @Override
    public final int compareTo(Object other) {
        return compareWith((PriorityKey) other);
    }

    public final int compareWith(PriorityKey key) {
        // primary matters only when both keys have the same preferred value.
        return ComparisonChainBuilder.start().compareBooleans(this.preferred, key.preferred).compareBooleans(this.primary, key.primary).result();
    }
}
