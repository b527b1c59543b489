package unnamed;

public abstract class DefaultServiceHolder {
    /**
     * Always returns the same shared factory instance, never a new one.
     */
    public static Factory getDefaultService() {
        return DefaultServiceFactory.INSTANCE;
    }
}
