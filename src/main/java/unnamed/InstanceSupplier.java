package unnamed;

public final class InstanceSupplier implements InstanceMarker {
    /**
     * Shared instance; the class holds no state.
     */
    public static final InstanceMarker INSTANCE = new InstanceSupplier();
}
