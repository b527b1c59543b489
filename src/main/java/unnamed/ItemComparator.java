/*
 * Single-method check that decides a boolean relation between two ListItem values.
 */
package unnamed;

public interface ItemComparator {
    boolean compareItems(ListItem first, ListItem second);
}
