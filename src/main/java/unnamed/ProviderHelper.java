/*
 * A static provider that returns the module's predicate filter after passing it through jgi.e.
 */
package unnamed;

public abstract class ProviderHelper implements Factory2 {
    public static PredicateFilter providePredicateFilter(final ProviderHolder3 module) {
        return (PredicateFilter) jgi.e(module.predicateFilter());
    }
}
