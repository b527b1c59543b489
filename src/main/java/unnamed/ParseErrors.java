/*
 * Always throws a Gson JsonSyntaxException whose message joins the three values after a fixed
 * prefix, with th as the cause.
 */
package unnamed;

public final class ParseErrors {
    public static void throwParseError(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new com.google.gson.JsonSyntaxException(new StringBuilder().append("Failed parsing '").append(obj).append(obj2).append(obj3).toString(), th);
    }
}
