/*
 * Binder interface that returns a name and an untyped list of items.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface NamedItemsService extends IInterface {
   String getName();

   List getItems();
}
