package unnamed;

public abstract class IntArrays {
    /**
     * Each call returns a new one-element array {1}, so a caller may modify it.
     */
    public static int[] singletonArray() {
        return new int[]{1};
    }
}
