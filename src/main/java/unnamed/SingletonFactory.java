package unnamed;

public final class SingletonFactory implements ContentProvider {

    /**
     * The class has no state, so one shared instance is enough.
     */
    public static final SingletonFactory INSTANCE = new SingletonFactory();
}
