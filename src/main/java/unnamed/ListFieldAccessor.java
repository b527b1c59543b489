/*
 * Reads, freezes and merges ProtoList fields stored at a raw offset inside a message object.
 * Whenever an unmodifiable list would have to change, it puts a mutable copy in its place.
 */
package unnamed;

import java.util.List;

public final class ListFieldAccessor
        extends FieldAccessor
{
    public ListFieldAccessor(AccessorTag paramTag)
    {
        super(null);
    }

    @Override
    public final List getList(Object paramObject, long paramLong)
    {
        ProtoList localProtoList = (ProtoList)UnsafeAccess.getObject(paramObject, paramLong);
        if (!localProtoList.isModifiable())
        {
            int i = localProtoList.size();
            // The copy's capacity is double the current size, or 10 for an empty list; a frozen
            // list of 3 gets a copy with room for 6. The copy is written back so later calls see
            // the same list.
            localProtoList = localProtoList.mutableCopyWithCapacity(i == 0 ? 10 : i + i);
            UnsafeAccess.putObject(paramObject, paramLong, localProtoList);
        }
        return localProtoList;
    }

    @Override
    public final void makeImmutable(Object paramObject, long paramLong)
    {
        ((ProtoList)UnsafeAccess.getObject(paramObject, paramLong)).makeImmutable();
    }

    @Override
    public final void mergeList(Object paramObject1, Object paramObject2, long paramLong)
    {
        ProtoList localProtoList1 = (ProtoList)UnsafeAccess.getObject(paramObject1, paramLong);
        List localList1 = (ProtoList)UnsafeAccess.getObject(paramObject2, paramLong);
        int i = localProtoList1.size();
        int j = localList1.size();
        // The lists are combined only when both have elements, and a frozen target is copied
        // first; sizes 2 and 3 give a copy sized 5 that then receives the source elements.
        if ((i > 0) && (j > 0))
        {
            if (!localProtoList1.isModifiable())
            {
                ProtoList localProtoList2 = localProtoList1.mutableCopyWithCapacity(j + i);
                localProtoList1 = localProtoList2;
            }
            localProtoList1.addAll(localList1);
        }
        // If the target was empty, the source list object itself is stored into the target's
        // field. Otherwise the target, or its new copy, is kept; a non-empty target with an empty
        // source is written back unchanged.
        if (i > 0) {
            localList1 = localProtoList1;
        }
        UnsafeAccess.putObject(paramObject1, paramLong, localList1);
    }
}
