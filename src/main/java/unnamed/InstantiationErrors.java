/*
 * Always throws a j4rs InstantiationException whose message joins the string with the object's
 * string form, keeping the given cause.
 */
package unnamed;

public final class InstantiationErrors
{
    public static void throwInstantiation(String s, Object o, Throwable e) {
        throw new org.astonbitecode.j4rs.errors.InstantiationException(s + o, e);
    }

}
