/*
 * Decides whether two CopyableState values match. AlwaysMatcher accepts every pair of non-null
 * states and throws NullPointerException if either is null.
 */
package unnamed;

public interface ItemMatcher {
    final class AlwaysMatcher implements ItemMatcher {
        public static final AlwaysMatcher INSTANCE = new AlwaysMatcher();

        @Override
        public final boolean matches(CopyableState copyableState, CopyableState copyableState2) {
            copyableState.getClass();
            copyableState2.getClass();
            return true;
        }
    }

    boolean matches(CopyableState copyableState, CopyableState copyableState2);
}
