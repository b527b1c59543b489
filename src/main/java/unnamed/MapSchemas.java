/*
 * Loads the full map schema by reflection when the class initializes, and leaves it null if
 * loading or constructing it throws an Exception. The lite schema is always a new MapSchema, and
 * both values stay fixed after initialization.
 */
package unnamed;

import java.lang.reflect.Constructor;

public abstract class MapSchemas {
    public static final MapSchema fullSchema;
    public static final MapSchema liteSchema;
    static {
        MapSchema schema = null;
        try {
            Constructor declaredConstructor = Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(null);
            schema = (MapSchema) declaredConstructor.newInstance(null);
        } catch (Exception unused) {
        }
        fullSchema = schema;
        liteSchema = new MapSchema();
    }
    public static MapSchema getFullSchema() {
        return fullSchema;
    }
    public static MapSchema getLiteSchema() {
        return liteSchema;
    }
}
