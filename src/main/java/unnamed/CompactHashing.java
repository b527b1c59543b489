/*
 * Static helpers for a chained hash layout. Bucket heads sit in a power-of-two table stored in the
 * narrowest array type that fits. In the int link array, the low bits under mask n hold the next
 * entry as index plus one, and the high bits hold the rest of the hash.
 */
package unnamed;

public abstract class CompactHashing {
    /**
     * Under 32 gives 4 × (n + 1), otherwise 2 × (n + 1); n = 10 gives 44, and n = 32 gives 66.
     */
    public static int sizeFor(final int n) {
        return ((n < 32) ? 4 : 2) * (n + 1);
    }

    // Unlinks the matching entry from its bucket chain and returns its index, or -1 if absent.
    public static int findEntry(final Object o, final Object o2, final int n, final Object o3, final int[] array, final Object[] array2, final Object[] array3) {
        final int b = HashSmearing.smear(o);
        final int n2 = b & n;
        // Buckets and links store index plus one, so 0 marks an empty bucket or the end of a
        // chain, and entry - 1 recovers the slot.
        int entry = readEntry(o3, n2);
        if (entry != 0) {
            final int n3 = b & ~n;
            int n4 = -1;
            while (true) {
                final int n5 = entry - 1;
                final int n6 = array[n5];
                entry = n6 & n;
                if ((n6 & ~n) == n3 && ObjectEquality.equal(o, array2[n5]) && (array3 == null || ObjectEquality.equal(o2, array3[n5]))) {
                    if (n4 == -1) {
                        writeEntry(o3, n2, entry);
                        return n5;
                    }
                    // A match in mid-chain is bypassed by rewriting only the predecessor's low
                    // bits, which keeps its stored hash bits.
                    array[n4] = ((array[n4] & ~n) | (entry & n));
                    return n5;
                }
                if (entry == 0) {
                    return -1;
                }
                n4 = n5;
            }
        }
        return -1;
    }

    public static int readEntry(final Object o, final int n) {
        if (o instanceof byte[]) {
            return ((byte[])o)[n] & 0xFF;
        }
        if (o instanceof short[]) {
            return (char)((short[])o)[n];
        }
        return ((int[])o)[n];
    }

    public static Object newTable(final int n) {
        // Sizes up to 256 use byte[], sizes up to 65536 use short[], and larger sizes use int[];
        // 512 gives short[512].
        if (n >= 2 && n <= 1073741824 && Integer.highestOneBit(n) == n) {
            if (n <= 256) {
                return new byte[n];
            }
            if (n <= 65536) {
                return new short[n];
            }
            return new int[n];
        }
        ArgumentErrors.raise("must be power of 2 between 2^1 and 2^30: ", n);
        return null;
    }

    public static void writeEntry(final Object o, final int n, final int n2) {
        if (o instanceof byte[]) {
            ((byte[])o)[n] = (byte)n2;
            return;
        }
        if (o instanceof short[]) {
            ((short[])o)[n] = (short)n2;
            return;
        }
        ((int[])o)[n] = n2;
    }
}
