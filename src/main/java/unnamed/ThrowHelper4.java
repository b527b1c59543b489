/*
 * Always throws a RuntimeException whose message joins str, obj and obj2, with th as its cause.
 */
package unnamed;

public final class ThrowHelper4 {
    public static void throwWithMessage(String str, Object obj, Object obj2, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).append(obj2).toString(), th);
    }
}
