/*
 * Asks the module for the lazy source of the given dependency and media info, checks it with
 * Preconditions3.checkProvided, and casts it to Courier.
 */
package unnamed;

public abstract class ValueResolver implements Factory2 {
    public static Courier resolve(ServiceModule2 module, Dependency2 dependency, MediaSourceInfo mediaSourceInfo) {
        return (Courier) Preconditions3.checkProvided(module.provideLazySource(dependency, mediaSourceInfo));
    }
}
