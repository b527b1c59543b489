/*
 * Process-wide cache of one MessageSchema per message class, creating schemas on demand through
 * DefaultSchemaFactory.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry4 {
    public static final SchemaRegistry4 DEFAULT = new SchemaRegistry4();
    public final SchemaFactory schemaFactory;
    public final ConcurrentMap schemaCache = new ConcurrentHashMap();

    public static SchemaRegistry4 getInstance() {
        return DEFAULT;
    }

    public SchemaRegistry4() {
        this.schemaFactory = new DefaultSchemaFactory();
    }

    /**
     * On a miss two threads may each create a schema, but putIfAbsent keeps the first one stored
     * and both callers return that same instance.
     */
    public final MessageSchema schemaFor(Class cls) {
        NullChecks.checkNotNull(cls, "messageType");
        MessageSchema schema = (MessageSchema) this.schemaCache.get(cls);
        if (schema == null) {
            MessageSchema created = this.schemaFactory.createSchema(cls);
            NullChecks.checkNotNull(cls, "messageType");
            MessageSchema existing = (MessageSchema) this.schemaCache.putIfAbsent(cls, created);
            return existing == null ? created : existing;
        }
        return schema;
    }
}
