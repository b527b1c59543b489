/*
 * Collection adapter that uses a mutable ArrayList both as the builder while elements are
 * collected and as the finished List result. Each untyped override casts its builder argument to
 * ArrayList and delegates to a typed helper below, so any other builder type throws
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ArrayListFieldAdapter extends CollectionAdapterBase {
   public final SerialDescriptor schema;

   public ArrayListFieldAdapter(KSerializer elementSerializer) {
      super(elementSerializer);
      // Built once per adapter by wrapping the element serializer's descriptor.
      this.schema = new ArrayListDescriptor(elementSerializer.getDescriptor());
   }

   @Override
   public int sizeOf(Object builder) {
      return getSize((ArrayList) builder);
   }

   @Override
   public void reserve(Object builder, int capacity) {
      ensureCapacity((ArrayList) builder, capacity);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return this.schema;
   }

   @Override
   public Object toBuilder(Object list) {
      return toArrayList((List) list);
   }

   @Override
   public Object toResult(Object builder) {
      // No copy is made: the builder itself becomes the result, so later changes to the builder
      // show in the returned list.
      return asList((ArrayList) builder);
   }

   @Override
   public void insert(Object builder, int index, Object element) {
      insertAt((ArrayList) builder, index, element);
   }

   @Override
   public ArrayList createEmpty() {
      return new ArrayList<>();
   }

   public int getSize(ArrayList list) {
      return list.size();
   }

   public void ensureCapacity(ArrayList list, int capacity) {
      list.ensureCapacity(capacity);
   }

   public void insertAt(ArrayList list, int index, Object element) {
      // add(index, element) shifts later elements right and throws IndexOutOfBoundsException when
      // index is below zero or above the current size.
      list.add(index, element);
   }

   // Reuses the list when it already is an ArrayList, otherwise copies it.
   public ArrayList toArrayList(List list) {
      ArrayList arrayList = list instanceof ArrayList ? (ArrayList) list : null;
      if (arrayList == null) {
         arrayList = new ArrayList<>((Collection) list);
      }

      return arrayList;
   }

   public List asList(ArrayList list) {
      return list;
   }
}
