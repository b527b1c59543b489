/*
 * Holds a source class and a target class, and its create factory builds a DefaultClassMapping
 * from the two classes and a SingletonMarker2.
 */
package unnamed;

public abstract class ClassMapping {
    public final Class<?> fromClass;
    public final Class<?> toClass;

    public ClassMapping(Class<?> fromClass, Class<?> toClass, ClassMappingKey key) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }

    public static ClassMapping create(SingletonMarker2 impFactory, Class<?> fromClass, Class<?> toClass) {
        // The SingletonMarker2 becomes the third constructor argument of DefaultClassMapping.
        return new DefaultClassMapping(fromClass, toClass, impFactory);
    }

    public final Class<?> getFromClass() {
        return fromClass;
    }

    public final Class<?> getToClass() {
        return toClass;
    }
}
