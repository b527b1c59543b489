/*
 * Supplies an EntityCache by calling createEntityCache on the held EntitySearchModule on every get
 * and passing the result through checkProvided; this class keeps no instance between calls.
 */
package unnamed;

public final class ProvidesFactory2 implements Factory2<EntityCache> {
    public final EntitySearchModule module;

    public ProvidesFactory2(EntitySearchModule entitySearchModule) {
        this.module = entitySearchModule;
    }

    public static ProvidesFactory2 create(EntitySearchModule entitySearchModule) {
        return new ProvidesFactory2(entitySearchModule);
    }

    public static EntityCache proxyCreateEntityCache(EntitySearchModule entitySearchModule) {
        return Preconditions3.checkProvided(entitySearchModule.createEntityCache());
    }

    @Override
    public EntityCache get() {
        return proxyCreateEntityCache(this.module);
    }
}
