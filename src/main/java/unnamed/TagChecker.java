/*
 * Status filter whose matches returns true for 0, 1, 2 and 3 and false for every other int;
 * INSTANCE holds a shared one.
 */
package unnamed;

public final class TagChecker implements StatusFilter {

    public static final StatusFilter INSTANCE = new TagChecker();

    @Override
    public final boolean matches(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;
        }
        return false;
    }
}
