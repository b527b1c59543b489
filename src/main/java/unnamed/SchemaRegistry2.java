package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry2 {
  public static final SchemaRegistry2 INSTANCE = new SchemaRegistry2();

  /** Returns the singleton instance of {@link SchemaRegistry2}. */
  public static SchemaRegistry2 getInstance() {
    return INSTANCE;
  }

  public final SchemaFactory schemaFactory;
  /**
   * Keyed by message class, and entries are never removed.
   */
  public final ConcurrentMap schemaCache = new ConcurrentHashMap();

  public SchemaRegistry2() {
    schemaFactory = new CompositeMessageInfoFactory();
  }

  /**
   * Returns the schema for the given message type. If the type has not previously been loaded, a
   * new schema is created and cached; a schema cached concurrently by another caller wins.
   */
  public final MessageSchema schemaFor(Class messageType) {
    ProtoChecks.checkNotNull(messageType, "messageType");
    MessageSchema schema = (MessageSchema) schemaCache.get(messageType);
    if (schema == null) {
      // Concurrent callers may both build a schema for one type, so createSchema can run more than
      // once per type.
      schema = schemaFactory.createSchema(messageType);
      ProtoChecks.checkNotNull(messageType, "messageType");
      MessageSchema previous = ((MessageSchema)
          schemaCache.putIfAbsent(messageType, schema));
      return previous != null ? previous : schema;
    }
    return schema;
  }
}
