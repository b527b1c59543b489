package unnamed;

public abstract class SharedInstanceProvider {
    public static Factory getConfig() {
        return SharedSerializerHolder.INSTANCE;
    }
}
