/*
 * Shared status filter that accepts exactly the states 0 through 4 and rejects any other integer.
 */
package unnamed;

public final class ValueRangeChecker implements StatusFilter {
    public static final StatusFilter INSTANCE = new ValueRangeChecker();

    @Override
    public final boolean matches(int state) {
        return state == 0 || state == 1 || state == 2 || state == 3 || state == 4;
    }

}
