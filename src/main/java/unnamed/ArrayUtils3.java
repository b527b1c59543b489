/*
 * Membership checks over object and int arrays that accept null; a null array is treated as empty
 * and yields false.
 */
package unnamed;

public abstract class ArrayUtils3 {
    /**
     * Compares elements with HashUtils.equal and stops at the first match; for {"a", "b"} and "b",
     * index 1 matches.
     */
    public static boolean containsObject(Object[] array, Object value) {
        int length;
        if (array != null) {
            length = array.length;
        } else {
            length = 0;
        }
        for (int i = 0; i < length; i++) {
            if (HashUtils.equal(array[i], value)) {
                if (i >= 0) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Uses primitive ==, so for {3, 7} and 7 the second element matches and true is returned.
     */
    public static boolean containsInt(int[] array, int value) {
        if (array != null) {
            int length = array.length;
            for (int i = 0; i < length; i++) {
                if (array[i] == value) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
