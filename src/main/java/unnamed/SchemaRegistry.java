package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Registers instances of {@link ProtoSchema} for protocol buffer message
 * classes. The schema instances are cached so they can be shared by different
 * message instances later. This class is thread-safe.
 */
public final class SchemaRegistry {

    public static final SchemaRegistry instance = new SchemaRegistry();

    /**
     * Gets the singleton instance.
     */
    public static SchemaRegistry getInstance() {
        return instance;
    }

    public final ConcurrentMap<Class<?>, ProtoSchema> schemasByClass = new ConcurrentHashMap<>();

    public final ProtoSchemaFactory schemaFactory = new DefaultProtoSchemaFactory();

    /**
     * Registers the schema for the protocol buffer message class if such a schema is not yet
     * registered.
     *
     * @param messageType protocol buffer message class
     * @param schema      schema object
     * @return previous schema object if it is already registered, {@code null} otherwise
     */
    public ProtoSchema registerSchema(Class<?> messageType, ProtoSchema schema) {
        NullChecks.checkNotNull(messageType, "messageType");

        NullChecks.checkNotNull(schema, "schema");

        // putIfAbsent is atomic, so the first schema registered for a class wins and is never
        // replaced.
        return schemasByClass.putIfAbsent(messageType, schema);
    }

    /**
     * Gets the schema for the protocol buffer message class if it is registered. If schema is not
     * yet registered, uses the schema factory to create the schema, and registers the schema in
     * case it is needed again.
     *
     * @param messageType protocol buffer message class
     */
    public ProtoSchema getSchema(Class<?> messageType) {
        NullChecks.checkNotNull(messageType, "messageType");

        ProtoSchema schema = schemasByClass.get(messageType);
        // Two threads may both create a schema for the same class. The thread that loses the
        // registration race returns the winner's schema, so every caller sees one instance per
        // class, though the factory may run more than once.
        if (schema == null) {
            schema = schemaFactory.createSchema(messageType);

            ProtoSchema previous = registerSchema(messageType, schema);
            if (previous != null) {
                return previous;
            }
        }

        return schema;
    }

    /**
     * Gets the schema for the protocol buffer message instance.
     *
     * @param message protocol buffer message instance
     */
    public ProtoSchema getSchemaOf(Object message) {
        // A null message fails at getClass before any lookup.
        return getSchema(message.getClass());
    }
}
