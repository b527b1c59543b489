/*
 * Handles protobuf-style list fields that are read and written at raw field offsets through
 * UnsafeFields. newMutableList swaps a frozen list for a mutable copy with more capacity.
 * makeImmutable freezes the list in place, and mergeList appends the source message's list to the
 * target's.
 */
package unnamed;

import java.util.List;

public final class ProtoListAccessor extends ListFieldAccessor {
    public ProtoListAccessor(ListAccessorToken token) {
        super(null);
    }

    @Override
    public final List newMutableList(Object target, long offset) {
        ImmutableList list = (ImmutableList) UnsafeFields.getObject(target, offset);
        if (list.isMutable()) {
            return list;
        }

        int size = list.size();
        // An empty list gets capacity 10; otherwise the capacity doubles, for example from size 6
        // to 12.
        list = (ImmutableList) list.withCapacity(size == 0 ? 10 : size + size);

        // The copy is written back to the field, so later reads at the same offset see the mutable
        // list.
        UnsafeFields.putObject(target, offset, list);
        return list;
    }

    @Override
    public final void makeImmutable(Object target, long offset) {
        ImmutableList list = (ImmutableList) UnsafeFields.getObject(target, offset);
        list.makeImmutable();
    }

    @Override
    public final void mergeList(Object target, Object source, long offset) {
        ImmutableList targetList = (ImmutableList) UnsafeFields.getObject(target, offset);

        List sourceList = (ImmutableList) UnsafeFields.getObject(source, offset);

        int sourceSize = sourceList.size();
        int targetSize = targetList.size();

        // Elements are copied only when both lists are non-empty; a frozen target is first copied
        // to capacity sourceSize + targetSize, for example 3 + 4 = 7.
        if (sourceSize > 0 && targetSize > 0) {
            ImmutableList mergedList = targetList;
            if (!targetList.isMutable()) {
                int newSize = sourceSize + targetSize;
                mergedList = (ImmutableList) targetList.withCapacity(newSize);
            }
            mergedList.addAll(sourceList);
            targetList = mergedList;
        }

        // When the target is empty, the source's list object itself is stored in the target field;
        // otherwise the target list, possibly newly made, is stored.
        if (targetSize > 0) {
            sourceList = targetList;
        }

        UnsafeFields.putObject(target, offset, sourceList);
    }
}
