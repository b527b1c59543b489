/*
 * Finds an enum constant by exact name; unknown names throw IllegalArgumentException.
 */
package unnamed;

public abstract class EnumLookup {

    public static Object valueOfEnum(Class enumClass, String name) {
        return Enum.valueOf(enumClass, name);
    }

}
