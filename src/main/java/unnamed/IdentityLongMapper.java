/*
 * LongMapper that returns every input unchanged, negatives and extremes included.
 */
package unnamed;

public final class IdentityLongMapper implements LongMapper {
    @Override
    public final long map(long value) {
        return value;
    }
}
