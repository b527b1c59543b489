/*
 * Immutable multimap backed by a map from each key to a frozen collection of its values, with the
 * total value count stored up front. The entry and value views delegate membership checks to the
 * owner. They build their iterators by flattening the per-key collections in backing-map order.
 * Every mutator throws UnsupportedOperationException, and createAsMap and createKeySet throw
 * AssertionError if reached. The key set comes from the backing map through keySetView.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableMultiMap extends BaseMultimap implements Serializable {
    public final transient ImmutableMapBase backingMap;
    /**
     * Returned by size and by both views' size, so it must equal the number of key-value pairs for
     * those sizes to agree with the iterators.
     */
    public final transient int totalSize;

    public ImmutableMultiMap(ImmutableMapBase backingMap, int totalSize) {
        this.backingMap = backingMap;
        this.totalSize = totalSize;
    }

    public static final class ValuesView extends FrozenCollection {
        public final transient ImmutableMultiMap owner;

        public ValuesView(ImmutableMultiMap owner) {
            this.owner = owner;
        }

        @Override
        public boolean contains(Object obj) {
            // The owner rejects null before any search, so contains(null) is false.
            return this.owner.containsNonNull(obj);
        }

        @Override
        public int copyIntoArray(Object[] dst, int offset) {
            // Copies each key's collection in turn, each call returning the next free index; with
            // collections of sizes 2 and 3 and a starting offset of 0, the result is 5.
            Iterator it = this.owner.backingMap.values().iteratorView();
            while (it.hasNext()) {
                offset = ((FrozenCollection) it.next()).copyIntoArray(dst, offset);
            }
            return offset;
        }

        @Override
        public Iterator iterator() {
            return iteratorView();
        }

        @Override
        public BaseIterator iteratorView() {
            // Iteration is the owner's flattened value iterator, so values of the same key stay
            // adjacent.
            return this.owner.valueIterator();
        }

        @Override
        public int size() {
            return this.owner.size();
        }
    }

    public static class EntrySetView extends FrozenCollection {
        public final ImmutableMultiMap owner;

        public EntrySetView(ImmutableMultiMap immutableMultiMap) {
            this.owner = immutableMultiMap;
        }

        @Override
        public boolean contains(Object obj) {
            // Anything that is not a Map.Entry gives false; an entry matches only if the owner
            // holds that exact key-value pair.
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                return this.owner.containsEntry(entry.getKey(), entry.getValue());
            }
            return false;
        }

        @Override
        public Iterator iterator() {
            return iteratorView();
        }

        @Override
        public BaseIterator iteratorView() {
            return this.owner.entryIterator();
        }

        @Override
        public int size() {
            // One entry per stored value, so this equals the total value count.
            return this.owner.size();
        }
    }

    @Override
    public Map createAsMap() {
        // Reaching this means a caller used the inherited asMap path that this class does not
        // support.
        throw new AssertionError("should never be called");
    }

    @Override
    public Set createKeySet() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsNonNull(Object obj) {
        // Short-circuits on null so the inherited search never receives it.
        return obj != null && super.containsNonNull(obj);
    }

    public ImmutableKeySet keySetView() {
        return this.backingMap.keySet();
    }

    public boolean containsKey(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    public ImmutableMapBase getBackingMap() {
        return this.backingMap;
    }

    @Override
    public FrozenCollection createEntries() {
        return new EntrySetView(this);
    }

    @Override
    public FrozenCollection createValues() {
        return new ValuesView(this);
    }

    @Override
    public FrozenCollection entries() {
        // Narrows the inherited return type; the cast relies on super.entries returning a
        // FrozenCollection.
        return (FrozenCollection) super.entries();
    }

    @Override
    public FrozenCollection values() {
        return (FrozenCollection) super.values();
    }

    @Override
    public BaseIterator entryIterator() {
        return new BaseIterator() {
            // Walks key-to-collection pairs; innerIterator starts empty, so the first next call
            // fetches the first key.
            public final Iterator outerIterator = ImmutableMultiMap.this.backingMap.entrySet().iteratorView();
            public Object key = null;
            public Iterator innerIterator = EmptyIterators.emptyIterator();

            @Override
            public Map.Entry next() {
                // Advances at most one key per call, which yields a value only when that key's
                // collection is non-empty.
                if (!this.innerIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) this.outerIterator.next();
                    this.key = entry.getKey();
                    this.innerIterator = ((FrozenCollection) entry.getValue()).iteratorView();
                }
                Object obj = this.key;
                // key is null only before the first advance, and next always advances then, so
                // this check holds once iteration has started.
                Objects.requireNonNull(obj);
                // For a mapped to [1, 2] and b mapped to [3], the calls yield (a, 1), (a, 2), (b,
                // 3).
                return Entries.entryOf(obj, this.innerIterator.next());
            }

            @Override
            public boolean hasNext() {
                // A remaining key counts as a remaining value, which holds only while no per-key
                // collection is empty.
                return this.innerIterator.hasNext() || this.outerIterator.hasNext();
            }
        };
    }

    @Override
    public BaseIterator valueIterator() {
        return new BaseIterator() {
            public Iterator outerIterator = ImmutableMultiMap.this.backingMap.values().iteratorView();
            public Iterator innerIterator = EmptyIterators.emptyIterator();

            @Override
            public boolean hasNext() {
                return this.innerIterator.hasNext() || this.outerIterator.hasNext();
            }

            @Override
            public Object next() {
                if (!this.innerIterator.hasNext()) {
                    // Moves to the next key's values only when the current ones are exhausted, as
                    // the entry iterator does.
                    this.innerIterator = ((FrozenCollection) this.outerIterator.next()).iteratorView();
                }
                // For a mapped to [1, 2] and b mapped to [3], this yields 1, 2, 3.
                return this.innerIterator.next();
            }
        };
    }

    @Override
    public final boolean put(Object obj, Object obj2) {
        // Both put and remove throw regardless of their arguments.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        // Returns the stored total without walking the collections.
        return this.totalSize;
    }
}
