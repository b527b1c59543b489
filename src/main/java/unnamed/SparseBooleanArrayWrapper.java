/*
 * Wraps a SparseBooleanArray to give value-based equality and hashing, choosing between the
 * array's own methods and manual key comparison by ObjectsUtil.sdkVersion.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBooleanArrayWrapper {
    public final SparseBooleanArray flags;

    public SparseBooleanArrayWrapper(SparseBooleanArray flags, ConstructorMarker marker) {
        this.flags = flags;
    }

    public final int keyAt(int index) {
        // The index is validated against the current size through Assertions2.checkIndex before it
        // is read.
        Assertions2.checkIndex(index, 0, this.flags.size());
        return this.flags.keyAt(index);
    }

    public final int size() {
        return this.flags.size();
    }

    public final boolean isChecked(int key) {
        return this.flags.get(key);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SparseBooleanArrayWrapper)) return false;

        SparseBooleanArrayWrapper that = (SparseBooleanArrayWrapper) other;
        // At version 24 or above, the array's own equals decides.
        if (ObjectsUtil.sdkVersion >= 24) {
            return this.flags.equals(that.flags);
        }

        // Below that, the arrays match when they have the same size and the same key at each
        // index.
        if (this.flags.size() != that.flags.size()) return false;
        for (int i = 0; i < this.flags.size(); i++) {
            if (this.keyAt(i) != that.keyAt(i)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (ObjectsUtil.sdkVersion >= 24) {
            return this.flags.hashCode();
        }

        // Combines the size and keys in order. For example, keys 3 and 7 give 2, then 2 * 31 + 3 =
        // 65, then 65 * 31 + 7 = 2022.
        int result = this.flags.size();
        for (int i = 0; i < this.flags.size(); i++) {
            result = 31 * result + this.keyAt(i);
        }
        return result;
    }
}
