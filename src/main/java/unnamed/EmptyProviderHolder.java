package unnamed;

public abstract class EmptyProviderHolder {
    public static Factory empty() {
        return EmptyFactory.INSTANCE;
    }
}
