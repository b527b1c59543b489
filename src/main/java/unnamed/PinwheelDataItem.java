/*
 * A value object that pairs a data object with the adapter for it; its equality, hash and text
 * form are built from both fields.
 */
package unnamed;

public final class PinwheelDataItem {

    // The wrapped data object; may be null.
    public final Object data;

    // The adapter paired with this item.
    public final DelegateAdapter itemAdapter;

    public PinwheelDataItem(
        Object data,
        DelegateAdapter itemAdapter
    ) {
        // A null adapter fails here with NullPointerException, while null data is accepted.
        itemAdapter.getClass();
        this.data = data;
        this.itemAdapter = itemAdapter;
    }

    public final Object getData() {
        return data;
    }

    public final DelegateAdapter getItemAdapter() {
        return itemAdapter;
    }

    @Override
    public boolean equals(
        Object other
    ) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinwheelDataItem)) {
            return false;
        }
        PinwheelDataItem that = (PinwheelDataItem) other;
        // Two items are equal only when both their data and their adapter match.
        if (!ObjectEquality.areEqual(data, that.data)) {
            return false;
        }
        if (!ObjectEquality.areEqual(itemAdapter, that.itemAdapter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object data = this.data;
        // Null data hashes as 0; for example, a data hash of 2 and an adapter hash of 5 give
        // 2*31+5 = 67.
        return (data == null ? 0 : data.hashCode()) * 31
            + itemAdapter.hashCode();
    }

    @Override
    public String toString() {
        Object data = this.data;
        DelegateAdapter itemAdapter = this.itemAdapter;
        StringBuilder sb = new StringBuilder();
        // Produces text such as PinwheelDataItem(data=null, itemAdapter=...), using each field's
        // own string form.
        sb.append("PinwheelDataItem(");
        sb.append("data=");
        sb.append(data);
        sb.append(", ");
        sb.append("itemAdapter=");
        sb.append(itemAdapter);
        sb.append(")");
        return sb.toString();
    }
}
