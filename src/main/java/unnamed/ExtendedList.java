/*
 * Extends List with raw element access, adding a ByteInput value, copying itself and converting to
 * a List.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {

    Object getRaw(int index);

    void addDescriptor(ByteInput value);

    ExtendedList copy();

    List toList();
}
