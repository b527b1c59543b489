/*
 * Static forwarders to Kotlin's Intrinsics for Java callers: four equality names share one
 * null-tolerant check, alongside raw-type matching, int comparison and the uninitialized-lateinit
 * throw.
 */
package unnamed;

import com.squareup.moshi.Types;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's {@link Intrinsics} (equality, lateinit) under the names the tree's Java calls. */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean nullSafeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Compares by raw class, so a `List<String>` type matches `List.class`; Types.getRawType
     * strips the type arguments first.
     */
    public static boolean equalRawType(Type type, Class<?> rawType) {
        return Intrinsics.areEqual(Types.getRawType(type), rawType);
    }

    /**
     * Returns negative, zero or positive; 3 against 5 gives a negative result.
     */
    public static int compare(int thisVal, int anotherVal) {
        return Intrinsics.compare(thisVal, anotherVal);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
