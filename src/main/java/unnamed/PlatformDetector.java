/*
 * Probes the classpath once, at class load, to tell a real Android runtime from Robolectric tests.
 */
package unnamed;

public abstract class PlatformDetector {
    public static final Class<?> memoryClass = loadClassOrNull("libcore.io.Memory");
    public static final boolean runningInRobolectric =
            loadClassOrNull("org.robolectric.Robolectric") != null;

    /**
     * Any Throwable, including class-loading errors, yields null instead of propagating.
     */
    public static Class<?> loadClassOrNull(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static Class<?> getMemoryClass() {
        return memoryClass;
    }

    /**
     * True only when libcore.io.Memory loaded and Robolectric did not.
     */
    public static boolean isRealAndroid() {
        return getMemoryClass() != null && !runningInRobolectric;
    }
}
