/*
 * Map entry node that sits both in a tree and in an ordered ring: left, right and parent are the
 * tree links, and new nodes start at height 1, while prev and next join nodes into a circular
 * doubly linked list anchored by a header node.
 */
package unnamed;

import java.util.Map;

public final class TreeNode2<K, V> implements Map.Entry<K, V> {
    public TreeNode2<K, V> left;
    public TreeNode2<K, V> right;
    public V value;
    public final K key;
    public TreeNode2<K, V> prev;
    public TreeNode2<K, V> next;
    public TreeNode2<K, V> parent;
    public int height;

    /**
     * Inserts this node between treeNode23 and treeNode22; e.g. in an empty ring both are the
     * header H, so H.next and H.prev end up pointing at the new node.
     */
    public TreeNode2(boolean z, TreeNode2<K, V> treeNode2, K k, TreeNode2<K, V> treeNode22, TreeNode2<K, V> treeNode23) {
        this.parent = treeNode2;
        this.key = k;
        this.height = 1;
        this.next = treeNode22;
        this.prev = treeNode23;
        treeNode23.next = this;
        treeNode22.prev = this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        K k = this.key;
        if (k == null ? entry.getKey() == null : k.equals(entry.getKey())) {
            V v = this.value;
            if (v == null ? entry.getValue() == null : v.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        K k = this.key;
        int hashCode = k == null ? 0 : k.hashCode();
        V v = this.value;
        // Key hash XOR value hash, with each null counted as 0, as Map.Entry requires.
        return hashCode ^ (v != null ? v.hashCode() : 0);
    }

    @Override
    public final V setValue(V v) {
        // Null values are refused through ValueChecks.fail; otherwise the old value is returned.
        if (v != null) {
            V v2 = this.value;
            this.value = v;
            return v2;
        }
        ValueChecks.fail("value == null");
        return null;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    // Header node: links to itself in both directions.
    public TreeNode2(boolean z) {
        this.key = null;
        this.prev = this;
        this.next = this;
    }
}
