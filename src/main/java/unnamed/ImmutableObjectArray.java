/*
 * Read-only sequence over the first length slots of an array it does not copy, so whoever supplied
 * the array must leave those slots unchanged. Element access is bounds-checked against length and
 * rejects null slots.
 */
package unnamed;

import java.util.Objects;

/** Implementation of {@link ImmutableSequence} backed by a simple array. */
public final class ImmutableObjectArray extends ImmutableSequence {

  public static final ImmutableSequence EMPTY = new ImmutableObjectArray(new Object[0], 0);

  // only the first length entries of elements are used
  public final transient Object[] elements;
  public final transient int length;

  public ImmutableObjectArray(Object[] elements, int length) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final int copyInto(Object[] dst, int dstOffset) {
    // Copies exactly length elements; for example, length 3 and dstOffset 5 fill dst[5] to dst[7]
    // and return 8, the next free offset.
    System.arraycopy(elements, 0, dst, dstOffset, length);
    return dstOffset + length;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, length, "index");
    Object element = elements[index];
    // A null slot inside the used range throws NullPointerException here instead of being
    // returned.
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final Object[] getArray() {
    return elements;
  }

  @Override
  public final int getOffset() {
    return 0;
  }

  @Override
  public final int getCount() {
    return length;
  }
}
