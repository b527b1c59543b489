/*
 * Immutable set backed by an element array and a separate open-addressed hash table. Lookup, hash
 * and copy all work from these precomputed fields.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableArraySet extends ImmutableSetBase {
	public static final ImmutableArraySet EMPTY_SET;
	public static final Object[] EMPTY_ARRAY = new Object[0];

	public final transient Object[] elements;

	public final transient int cachedHash;

	/**
	 * Elements sit at mixed-hash positions, and null slots mark the end of a probe run.
	 */
	public final transient Object[] hashTable;

	/**
	 * Must keep every masked index inside hashTable.
	 */
	public final transient int hashMask;

	public final transient int size;

	static {
		// The shared empty set has a zero-length table and a size of 0.
		final ImmutableArraySet oset = new ImmutableArraySet(ImmutableArraySet.EMPTY_ARRAY, 0, ImmutableArraySet.EMPTY_ARRAY, 0, 0);
		EMPTY_SET = oset;
	}

	@Override
	public final int copyInto(final Object[] object, final int n) {
		System.arraycopy(this.elements, 0, object, n, this.size);
		// Returns the next free index in the target array, after the copied elements.
		return n + this.size;
	}

	@Override
	public final boolean contains(final Object o) {

		if (o == null) return false;

		final Object[] hashTable = this.hashTable;
		// The empty table has no slots to probe.
		if (hashTable.length == 0) return false;

		int index = HashMixer.mixHashCode(o.hashCode());
		// Linear probing: the index steps by one and wraps through the mask. For example, with
		// mask 7 and a mixed hash of 13, slots 5, 6, 7, 0 and so on are probed. The loop ends only
		// at a null slot, so the table must never be full.
		while (true) {
			index &= this.hashMask;
			final Object o2 = hashTable[index];
			if (o2 == null) break;
			if (o2.equals(o)) {
				return true;
			}
			index++;
		}
		return false;
	}

	@Override
	public final int length() {
		return this.size;
	}

	@Override
	public final int getOffset() {
		return 0;
	}

	@Override
	public final int hashCode() {
		// The hash is stored at construction, not computed from the elements.
		return this.cachedHash;
	}

	@Override
	public final Iterator iterator() {
		return this.asList().listIterator(0);
	}

	@Override
	public final Object[] getElements() {
		return this.elements;
	}

	@Override
	public final ImmutableSequence createAsList() {
		return ImmutableSequence.createAsList(this.elements, this.size);
	}

	@Override
	public final boolean isHashCodeFast() {
		return true;
	}

	@Override
	public final int size() {
		return this.size;
	}

	public ImmutableArraySet(final Object[] elements, final int cachedHash, final Object[] hashTable, final int hashMask, final int size) {
		this.elements = elements;
		this.cachedHash = cachedHash;
		this.hashTable = hashTable;
		this.hashMask = hashMask;
		this.size = size;
	}
}
