package unnamed;

public abstract class ConfigHolder9 {

    public static Factory getInstance() {
        return ConfigHolderImpl.INSTANCE;
    }
}
