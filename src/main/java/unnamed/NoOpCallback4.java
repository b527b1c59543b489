/*
 * Shared singleton Factory; the class adds no members beyond INSTANCE.
 */
package unnamed;

public final class NoOpCallback4 implements Factory {
    public static final Factory INSTANCE = new NoOpCallback4();
}
