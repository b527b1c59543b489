package unnamed;

public final class DefaultConfig
{
    public static final DefaultConfig INSTANCE;
    public static final AgeGatingTextConfiguration labels;
    
    static {
        INSTANCE = new DefaultConfig();
        labels = new AgeGatingTextConfiguration(DefaultConfigHolder.instance.getDefaultConfig(), new AgeGatingTextContent(""), null, null, 12, null);
    }
    
    public final AgeGatingTextConfiguration getLabels() {
        return DefaultConfig.labels;
    }
}
