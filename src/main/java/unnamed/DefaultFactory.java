/*
 * Stateless Factory implementation shared through a single static INSTANCE.
 */
package unnamed;

public final class DefaultFactory implements Factory {

    public static final Factory INSTANCE = new DefaultFactory();

}
