package unnamed;

import kotlin.reflect.KClass;

/**
 * An exception thrown when a serializer is registered to serialize an already registered type within the same scope.
 */
public final class DuplicateSerializerException extends IllegalArgumentException {
    /**
     * Constructs an [IllegalArgumentException] with the given detail message.
     *
     * @param message the detail message.
     */
    public DuplicateSerializerException(String message) {
        super(message);
    }

    /**
     * Constructs the exception with a message based on the specified scope and type.
     *
     * @param scope the scope of a module that may not register the same serializer twice for a given type.
     * @param type the type that was registered twice in the same scope.
     */
    public DuplicateSerializerException(KClass scope, KClass type) {
        this("Serializer for " + type + " already registered in the scope of " + scope);
    }
}
