package unnamed;

public final class Checks2 {

    /**
     * Always throws. A null obj or obj2 is appended as "null", while a null str throws
     * NullPointerException instead.
     */
    public static void fail(String str, Object obj, Object obj2) {
        String message = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new AssertionError(message);
    }
}
