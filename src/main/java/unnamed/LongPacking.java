/*
 * Packs two ints into one long, with high in the upper 32 bits and low in the lower 32. The mask
 * stops a negative low from overwriting high: pack(1, -1) gives 0x1FFFFFFFF.
 */
package unnamed;

public abstract class LongPacking {

	public static long pack(int high, int low) {
		return LongPacking.ofLong(((long) high << 32) | (((long) low) & 0xFFFFFFFFL));
	}

	public static long ofLong(long packed) {
		return packed;
	}

	public static final int getHigh(long packed) {
		return (int) (packed >> 32);
	}

	public static final int getLow(long packed) {
		return (int) (packed & 0xFFFFFFFFL);
	}
}
