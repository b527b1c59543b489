/*
 * Offers a static init whose body is empty, so calling it has no effect.
 */
package unnamed;

public abstract class EmptyInitializer {

    public static void init() {}
}
