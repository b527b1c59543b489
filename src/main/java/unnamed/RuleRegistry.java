/*
 * Registry keyed by KClass. add takes a function from type arguments to a serializer, and register
 * adapts a fixed serializer into that form.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public interface RuleRegistry {
    /**
     * Checks that typeArguments is non-null, then returns serializer unchanged whatever the list
     * holds.
     */
    static rpd serializerFor(rpd serializer, List typeArguments) {
        typeArguments.getClass();
        return serializer;
    }

    void add(KClass key, Function1 serializer);

    // Registers a serializer that ignores the type arguments.
    default void register(KClass key, rpd serializer) {
        key.getClass();
        serializer.getClass();
        add(key, typeArguments -> serializerFor(serializer, (List) typeArguments));
    }

    void link(KClass page, KClass kClass, rpd serializer);

    void listen(KClass key, Function1 serializer);

    void remove(KClass key, Function1 serializer);
}
