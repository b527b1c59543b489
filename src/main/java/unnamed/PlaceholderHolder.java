package unnamed;

/**
 * A final class constructed from a PlaceholderSource; it has no fields or methods.
 */
public final class PlaceholderHolder {
    public PlaceholderHolder(PlaceholderSource placeholderSource) {
    }
}
