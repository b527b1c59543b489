/*
 * Exposes one shared DefaultConstant as a ConstantInterface through a static field.
 */
package unnamed;

public final class DefaultConstant implements ConstantInterface {
    public static final ConstantInterface INSTANCE = new DefaultConstant();
}
