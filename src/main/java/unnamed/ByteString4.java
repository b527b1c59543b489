/*
 * Abstract byte sequence whose subclasses supply storage, size, byte access, substrings and a
 * partial hash. This base adds a lazily cached hash code, iteration over the bytes and a short
 * debug string.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Locale;

public abstract class ByteString4 implements Iterable, Serializable {
    public static final ByteString4 EMPTY = new ByteString2(ByteArrays.EMPTY_BYTES);
    public int hash = 0;

    static {
        int i = MemoryConstants.DEFAULT_FLAGS;
    }

    /**
     * Passes only when i2 lies between 0 and i3, because OR-ing i3 - i2 with i2 is negative if
     * either value is negative. For example, i2=5 and i3=10 returns 5, while i2=12 and i3=10 gives
     * -2 and reports a range error.
     */
    public static int checkRange(int i, int i2, int i3) {
        if (((i3 - i2) | i2) >= 0) {
            return i2;
        }
        RangeErrors.report("End index: ", i2, " >= ", i3);
        return 0;
    }

    public abstract byte byteAt(int i);

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public final int hashCode() {
        // A stored hash of 0 means it has not been computed yet, so a computed 0 is saved as 1 to
        // stop later calls from recomputing it.
        int i = this.hash;
        if (i != 0) {
            return i;
        }
        int size = size();
        int partialHash = partialHash(size, 0, size);
        if (partialHash == 0) {
            partialHash = 1;
        }
        this.hash = partialHash;
        return partialHash;
    }

    @Override
    public final Iterator iterator() {
        return new ByteStringIterator(this);
    }

    public final int getHash() {
        return this.hash;
    }

    @Override
    public final String toString() {
        // Contents longer than 50 bytes are cut to the first 47 bytes, followed by an ellipsis.
        return String.format(Locale.ROOT, "<ByteString@%s size=%d contents=\"%s\">", Integer.toHexString(System.identityHashCode(this)), Integer.valueOf(size()), size() <= 50 ? ByteStringFormatter.escape(this) : ByteStringFormatter.escape(substring(0, 47)).concat("..."));
    }

    public abstract byte uncheckedByteAt(int i);

    public abstract int size();

    public abstract void writeTo(EmptyAbstractBase emptyAbstractBase);

    public abstract int partialHash(int i, int i2, int i3);

    public abstract ByteString4 substring(int i, int i2);
}
