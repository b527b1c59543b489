/*
 * Abstract editable, random-access list whose subclasses must remove elements by index and report
 * a type code for each index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractDataList extends BaseDataList implements DataLists.EditableList, RandomAccess, NonBoxingCollection {
   public abstract void removeAt(int index);

   public abstract int getTypeAt(int index);
}
