package unnamed;

/**
 * The argument type of the generated components' builder entry constructors; it is never
 * instantiated and callers pass null.
 */
public final class BuilderMarker {
    private BuilderMarker() {
    }
}
