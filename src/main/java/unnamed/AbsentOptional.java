/*
 * A singleton absent value: a passes the given fallback to k1x.c and then returns it, and equals
 * is identity, so an instance equals only itself.
 */
package unnamed;

public final class AbsentOptional extends h0x {
    public static final AbsentOptional INSTANCE = new AbsentOptional();

    @Override
    public final Object a(Object other) {
        k1x.c(other, "use Optional.orNull() instead of Optional.or(null)");
        return other;
    }

    @Override
    public final boolean equals(Object object) {
        return object == this;
    }

    @Override
    public final int hashCode() {
        // Any fixed hash agrees with identity equals, because two equal objects here are the same
        // object.
        return 2040732332;
    }

    @Override
    public final String toString() {
        return "Optional.absent()";
    }
}
