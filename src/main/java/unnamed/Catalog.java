package unnamed;

/**
 * A catalogue of items (NullCatalog has none); written from NullCatalog's override.
 */
public interface Catalog {
    java.util.List getItems();
}
