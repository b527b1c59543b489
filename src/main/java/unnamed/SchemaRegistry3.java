/*
 * Holds two schemas created once at class load: a lite one that is always constructed, and a full
 * one made reflectively, which is null if that class cannot be loaded or instantiated.
 */
package unnamed;

public abstract class SchemaRegistry3 {

    public static final Schema fullSchema = loadSchemaForFullRuntime();

    public static final Schema liteSchema = new Schema();

    public static Schema getFullSchema() {
        return fullSchema;
    }

    public static Schema getLiteSchema() {
        return liteSchema;
    }

    private static Schema loadSchemaForFullRuntime() {
        try {
            Class<?> clazz =
                    Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            return (Schema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
