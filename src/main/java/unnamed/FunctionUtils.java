/*
 * Shared function constants and trivial static functions. There are constant-result helpers
 * returning Unit.INSTANCE or true, an identity function, and getters for two of the constants.
 * Nothing here holds state, so the same objects can be reused by any caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class FunctionUtils {
    /**
     * Each constant holds the INSTANCE field of another class, so callers share one object instead
     * of creating one per use.
     */
    public static final Function1 NULL_CONSUMER = NullFunction.INSTANCE;
    public static final Function1 PREDICATE_TRUE = UnwrapFunction.INSTANCE;
    public static final Function1 UNIT_FUNCTION = UnwrapFunction2.INSTANCE;
    public static final Function2 UNIT_BIFUNCTION = EqualityFunction.INSTANCE;
    public static final Function3 UNIT_TRIFUNCTION = ForwardingFunction3.INSTANCE;
    public static final Function1 UNIT_FUNCTION_ALT = AltUnitFunction.INSTANCE;

    public static final Unit returnUnit(Object obj) {
        return Unit.INSTANCE;
    }

    public static final Unit returnUnit2(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }

    public static final Unit returnUnit3(Object obj, Object obj2, Object obj3) {
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument, including null.
     */
    public static final boolean alwaysTrue(Object obj) {
        return true;
    }

    public static final Object identity(Object obj) {
        return obj;
    }

    // Entry points used by the function singletons above.
    public static Object invokeIdentity(Object obj) {
        return identity(obj);
    }

    public static boolean invokeAlwaysTrue(Object obj) {
        return alwaysTrue(obj);
    }

    public static Unit invokeReturnUnit(Object obj) {
        return returnUnit(obj);
    }

    public static Unit invokeReturnUnit2(Object obj, Object obj2) {
        return returnUnit2(obj, obj2);
    }

    public static Unit invokeReturnUnit3(Object obj, Object obj2, Object obj3) {
        return returnUnit3(obj, obj2, obj3);
    }

    /**
     * Both getters return the same stored object on every call.
     */
    public static final Function1 getUnitFunction() {
        return UNIT_FUNCTION;
    }

    public static final Function3 getUnitFunction3() {
        return UNIT_TRIFUNCTION;
    }
}
