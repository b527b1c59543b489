package unnamed;

/**
 * Always yields no {@link ViewVisibilityTracker}.
 */
public final class NullableHolder {
    public final ViewVisibilityTracker get() {
        return null;
    }
}
