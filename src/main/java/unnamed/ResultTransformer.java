package unnamed;

/**
 * Turns a SearchInput into a MediaConfig through one transform method.
 */
public interface ResultTransformer {
    MediaConfig transform(SearchInput searchInput);
}
