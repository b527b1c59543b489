/*
 * Stateless singleton ScreenNavigator. Its name is its own simple class name,
 * "DefaultTrackingSpec", and its default spec is always NamedItem.DEFAULT.
 */
package unnamed;

public final class DefaultTrackingSpec implements ScreenNavigator {
    public static final DefaultTrackingSpec INSTANCE = new DefaultTrackingSpec();

    @Override
    public String getName() {
        return DefaultTrackingSpec.class.getSimpleName();
    }

    @Override
    public NamedItem getDefaultSpec() {
        NamedItem defaultSpec = NamedItem.DEFAULT;
        return defaultSpec;
    }
}
