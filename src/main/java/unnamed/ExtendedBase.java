package unnamed;

/**
 * Marker interfaces. They add no members to BaseListener or its callback.
 */
public interface ExtendedBase extends BaseListener {
    public interface Options2 extends BaseListener.BaseCallback {}
}
