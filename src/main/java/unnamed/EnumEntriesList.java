/*
 * Presents a fixed array of enum constants as a read-only random-access list. Lookups by value use
 * the constant's ordinal as the array index and confirm the hit with an identity check. As a
 * result, contains, indexOf and lastIndexOf each read a single slot instead of scanning the array.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

import kotlin.enums.EnumEntries;

public final class EnumEntriesList extends BoundedList implements EnumEntries, RandomAccess, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        this.entries = enumArr;
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    @Override
    public Enum get(int i) {
        // Indexes outside 0 to length minus 1 are rejected before the array is read.
        BoundedList.Companion.checkIndex(i, this.entries.length);
        return this.entries[i];
    }

    public int indexOfEnum(Enum entry) {
        entry.getClass();
        int ordinal = entry.ordinal();
        // With ordinal 2 and entries[2] holding this same constant, 2 is returned; a constant of
        // another enum with ordinal 2 gives -1. Only that one slot is checked, so a constant is
        // found only if the array holds it at its ordinal position.
        if (((Enum) ArrayUtil.getOrNull(this.entries, ordinal)) == entry) {
            return ordinal;
        }
        return -1;
    }

    public boolean containsEnum(Enum entry) {
        entry.getClass();
        return ((Enum) ArrayUtil.getOrNull(this.entries, entry.ordinal())) == entry;
    }

    @Override
    public final boolean contains(Object obj) {
        // An argument that is not an enum, null included, is reported absent without any cast.
        if (obj instanceof Enum) {
            return containsEnum((Enum) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Enum) {
            return indexOfEnum((Enum) obj);
        }
        return -1;
    }

    public int lastIndexOfEnum(Enum entry) {
        entry.getClass();
        // Gives the same index as indexOfEnum, because only the one slot at the ordinal is ever
        // checked.
        return indexOfEnum(entry);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Enum) {
            return lastIndexOfEnum((Enum) obj);
        }
        return -1;
    }
}
