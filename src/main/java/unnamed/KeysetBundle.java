/*
 * Groups a keyset, a key manager and parameters into one holder with final fields; the constructor
 * stores the given references as they are, nulls included.
 */
package unnamed;

public final class KeysetBundle {

    public KeysetBundle(PoolKey primaryKeyset, AdErrorEvent2 keyManager, PoolItem keyParams) {
        this.primaryKeys = primaryKeyset;
        this.keyManager = keyManager;
        this.parameters = keyParams;
    }

    public final PoolKey primaryKeys;
    public final AdErrorEvent2 keyManager;
    public final PoolItem parameters;

}
