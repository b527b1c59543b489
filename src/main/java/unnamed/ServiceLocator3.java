package unnamed;

public abstract class ServiceLocator3 {
    public static Factory getServiceRegistry() {
        return DefaultFactory.INSTANCE;
    }
}
