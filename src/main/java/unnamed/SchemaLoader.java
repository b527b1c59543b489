/*
 * Holds two schema singletons created when the class initializes. The full one is loaded by
 * reflection and is null when its class cannot be found or instantiated; the lite one is a
 * MutableInstanceFactory.
 */
package unnamed;

public abstract class SchemaLoader {
    /**
     * Callers of getFullSchema have to handle null, because any exception during loading is
     * swallowed.
     */
    public static final InstanceSchema FULL_SCHEMA = loadFullSchema();
    public static final InstanceSchema LITE_SCHEMA = new MutableInstanceFactory();

    public static InstanceSchema getFullSchema() {
        return FULL_SCHEMA;
    }

    public static InstanceSchema getLiteSchema() {
        return LITE_SCHEMA;
    }

    // Instantiates the full schema reflectively; null when it is not available.
    public static InstanceSchema loadFullSchema() {
        try {
            return (InstanceSchema) Class.forName("com.google.crypto.tink.shaded.protobuf.NewInstanceSchemaFull")
                    .getDeclaredConstructor(null).newInstance(null);
        } catch (Exception e) {
            return null;
        }
    }
}
