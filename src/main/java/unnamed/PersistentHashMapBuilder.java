/*
 * Mutable editing view over a PersistentHashMap's hash trie. Put, remove and putAll hand the
 * builder itself to the trie's mutable operations, which report back through setReplacedValue and
 * setSize. Build publishes the current trie as a new immutable map. Root, size, modCount and
 * replacedValue are the state the builder and trie share.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class PersistentHashMapBuilder extends MutableMapBase implements InlineContentMap.Builder {

    /**
     * Map this builder last started from or built; build returns it unchanged while root still
     * holds its root node.
     */
    public PersistentHashMap persistentMap;

    public TrieNode root;

    /**
     * Handed to trie nodes through the builder; build swaps in a fresh token whenever it publishes
     * a new map.
     */
    public OwnershipToken ownership;

    public int modCount;

    /**
     * Written by trie mutations through setReplacedValue; put and single-key remove clear it
     * first, so they return null when no earlier value was found.
     */
    public Object replacedValue;

    public int size;

    public PersistentHashMapBuilder(PersistentHashMap map) {
        this.persistentMap = map;
        this.ownership = new OwnershipToken();
        this.root = this.persistentMap.getRoot();
        this.size = this.persistentMap.size();
    }

    @Override
    public PersistentHashMap build() {

        PersistentHashMap result;

        // Reference comparison: with no root change since the last build, the same map object is
        // returned without allocating.
        if (this.root == this.persistentMap.getRoot()) {
            result = this.persistentMap;
        } else {
            this.ownership = new OwnershipToken();
            result = new PersistentHashMap(this.root, this.size());
        }
        this.persistentMap = result;
        return result;
    }

    public final int getModCount() {
        return this.modCount;
    }

    @Override
    public void clear() {
        this.root = TrieNode.Companion.getEmpty();
        this.setSize(0);
    }

    @Override
    public boolean containsKey(Object k) {
        // A null key hashes to 0; get, put and the removes use the same rule.
        return root.containsKey(k != null ? k.hashCode() : 0, k, 0);
    }

    public final TrieNode getRoot() {
        return this.root;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Map)) {
            return false;
        } else if (this.size() != ((Map) o).size()) {
            return false;
        } else if (o instanceof PersistentHashMap) {
            return root.equalsWith( ((unnamed.PersistentHashMap) o).getRoot(), ImmutableValueEquals.INSTANCE);
        } else if (o instanceof PersistentHashMapBuilder) {
            return root.equalsWith( ((unnamed.PersistentHashMapBuilder) o).root, BuilderValueEquals.INSTANCE);
        } else if (o instanceof OrderedPersistentMap) {
            return root.equalsWith( ((unnamed.OrderedPersistentMap) o).getHashMap().getRoot(), EntryKeyEquals.INSTANCE);
        } else {
            return o instanceof PersistentMapBuilder ? root.equalsWith(((PersistentMapBuilder) o).getHashMapBuilder().root, EntryValueEquals.INSTANCE) : MapEquality.INSTANCE.mapEquals(this, (Map) o);
        }
    }

    public final OwnershipToken getOwnership() {
        return this.ownership;
    }

    public final void setModCount(int modCount) {
        this.modCount = modCount;
    }

    @Override
    public Object get(Object name) {
        return  root.get( name != null ? name.hashCode() : 0, name, 0);
    }

    @Override
    public Set getEntries() {
        return (Set) (new PersistentHashMapBuilderEntrySet(this));
    }

    @Override
    public Set getKeys() {
        return (Set) (new PersistentHashMapBuilderKeysSet(this));
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public Collection getValues() {
        return (Collection) (new PersistentHashMapBuilderValuesCollection(this));
    }

    @Override
    public int hashCode() {
        return MapEquality.INSTANCE.mapHashCode(this);
    }

    public final void setReplacedValue(Object replacedValue) {
        this.replacedValue = replacedValue;
    }

    @Override
    public Object put(Object key, Object value) {

        this.replacedValue = null;
        // Passing the builder lets the trie record the displaced value and adjust the size through
        // it.
        this.root = this.root.mutablePut( key != null ? key.hashCode() : 0, key, value, 0, this );
        return this.replacedValue;
    }

    @Override
    public void putAll(Map from) {

        // A PersistentHashMap is used directly and a builder is built first, which also refreshes
        // that builder's persistentMap, so the two tries can be merged node by node.
        PersistentHashMap persistentMap2 = null;
        PersistentHashMap otherMap;
        if (from instanceof PersistentHashMap) {
            otherMap = (PersistentHashMap) from;
        } else {
            otherMap = null;
        }
        if (otherMap == null) {
            PersistentHashMapBuilder persistentMapBuilder = (from instanceof PersistentHashMapBuilder) ? (PersistentHashMapBuilder) from : null;
            if (persistentMapBuilder != null) {
                persistentMap2 = persistentMapBuilder.build();
            }

            if (persistentMap2 != null) {
                otherMap = persistentMap2;
            }
        }
        if (otherMap != null) {

            IntCounter intRef = new IntCounter(0, 1, null);
            int oldSize = this.size();
            this.root = this.root.mutablePutAll( otherMap.getRoot(), 0, intRef, this);
            // The counter holds how many keys both maps share; for example, 5 entries plus 3
            // incoming with 1 shared gives 5 + 3 - 1 = 7.
            int newSize = oldSize + otherMap.size() - intRef.getCount();
            // Setting the size only on change leaves modCount untouched when every incoming key
            // was already present.
            if (oldSize != newSize) {
                this.setSize(newSize);
            }
        } else {
            super.putAll(from);
        }
    }

    @Override
    public final boolean remove(Object k, Object v) {
        int oldSize = this.size();
        TrieNode newRoot = this.root.mutableRemoveEntry( k != null ? k.hashCode() : 0, k, v, 0, this );
        // A null root means the trie emptied, so the shared empty node takes its place.
        if (newRoot == null) {
            newRoot = TrieNode.Companion.getEmpty();
        }
        this.root = newRoot;
        // True only when the trie changed the size during this removal.
        return oldSize != this.size();
    }

    @Override
    public Object remove(Object k) {

        this.replacedValue = null;
        TrieNode newRoot = this.root.mutableRemove(k != null ? k.hashCode() : 0, k, 0, this);
        if (newRoot == null) {
            newRoot =  TrieNode.Companion.getEmpty();
        }
        this.root = newRoot;
        return this.replacedValue;
    }

    /**
     * Every call bumps modCount, even clear on an already empty builder.
     */
    public void setSize(int value) {
        this.size = value;
        this.modCount = this.modCount + 1;
    }

}
