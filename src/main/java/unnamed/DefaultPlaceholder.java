/*
 * Stateless PlayerEvent2 exposed through one shared instance.
 */
package unnamed;

public final class DefaultPlaceholder
implements PlayerEvent2 {
    public static final DefaultPlaceholder instance = new DefaultPlaceholder();
}
