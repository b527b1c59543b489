/*
 * Exposes one shared instance of a Factory implementation that has no members.
 */
package unnamed;

public final class ConstantHolder implements Factory {
    public static final Factory INSTANCE = new ConstantHolder();
}
