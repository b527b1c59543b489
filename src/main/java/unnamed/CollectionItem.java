package unnamed;

/**
 * An item of an ItemCollection; written from ItemCollection with no members, as no file calls any.
 */
public interface CollectionItem {
}
