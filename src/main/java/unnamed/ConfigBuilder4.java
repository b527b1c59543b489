package unnamed;

/**
 * Adds no setters of its own.
 */
public final class ConfigBuilder4 extends BaseTask3 implements DynamicMessage2 {
    /**
     * Creates a builder with default {@link ProtoMessageLite2} field values.
     *
     * @param unused ignored
     */
    public ConfigBuilder4(Settings2 unused) {
        super(ProtoMessageLite2.getDefaultInstance());
    }
}
