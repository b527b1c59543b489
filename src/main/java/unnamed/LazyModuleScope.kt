/*
 * Holds a scope value for one owner module and returns either a shared, lazily computed value or a
 * fresh computation, depending on the requesting resolver.
 */
package unnamed

class LazyModuleScope private constructor(
    private val ownerModule: MediaConfig,
    stateHolderFactory: StateHolderFactory,
    private val computeScope: (ClassifierResolver) -> ResolvedValue,
    private val ownerFilter: ClassifierResolver
) {
    /**
     * Computed with ownerFilter, not with the resolver a caller passes in.
     */
    private val scopeForOwnerModule: ResolvedValue by stateHolderFactory.createLazyValue { computeScope(ownerFilter) }

    public fun getScopeFor(resolver: ClassifierResolver): ResolvedValue {
        // Only a resolver that treats the owner's module as special and reports its scope info
        // read-only gets a fresh computation, run under a lock on the owner module; every other
        // case gets the shared value.
        if (resolver.isSpecialType(moduleOf(ownerModule))) {
            val scopeInfo = ownerModule.scopeInfo()
            return if (resolver.isReadOnly(scopeInfo)) {
                resolver.runWithLock(ownerModule) { computeScope(resolver) }
            } else scopeForOwnerModule
        }
        return scopeForOwnerModule
    }

    companion object Factory {
        public fun create(
            cl: MediaConfig,
            stateHolderFactory: StateHolderFactory,
            ownerFilter: ClassifierResolver,
            computeScope: (ClassifierResolver) -> ResolvedValue
        ): LazyModuleScope {
            return LazyModuleScope(cl, stateHolderFactory, computeScope, ownerFilter)
        }
    }
}
