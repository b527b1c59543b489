/*
 * Collection of CollectionItem entries that can be attached to, duplicated, and read by position
 * or as a list.
 */
package unnamed;

import java.util.List;

public interface ItemCollection extends TypedList {
    void  attach(CollectionItem item);

    ItemCollection duplicate();

    List  getItems();

    CollectionItem getItem(int n);

}
