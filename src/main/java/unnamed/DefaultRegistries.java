package unnamed;

/**
 * Supplies the default ConstantInterface, which is always NoOpCallback4.INSTANCE.
 */
public abstract class DefaultRegistries {
    public static ConstantInterface getDefaultRegistry() {
        return NoOpCallback4.INSTANCE;
    }
}
