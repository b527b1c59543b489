/*
 * Tree node holding a key set, an optional dispatcher and a scope binding derived from a parent
 * source. fork creates a child that shares the dispatcher and parent source, and appends it to
 * children in a compare-and-set retry loop. removeChild takes a child out the same way, so
 * concurrent forks and removals do not overwrite each other. attachParent stores the source,
 * rebuilds the binding and recurses into each child present at that moment. bind overwrites the
 * binding directly until the next refresh, attachParent or setKeys.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScopeNode {
    public PlayerStateHolder dispatcher;
    public Set keys;
    /**
     * The list is never mutated; each change swaps in a new list, so anyone iterating holds a
     * stable snapshot.
     */
    public final AtomicReference<List<ScopeNode>> children;
    public Courier parentSource;
    public Courier scopeBinding;

    public ScopeNode(@NotNull Set keys, @Nullable PlayerStateHolder dispatcher) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        this.dispatcher = dispatcher;
        this.keys = keys;
        this.children = new AtomicReference<>(CollectionsKt.emptyList());
    }

    public final ScopeNode fork(@NotNull Set keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        ScopeNode forked = new ScopeNode(keys, dispatcher);
        Courier parent = parentSource;
        if (parent != null) {
            // A forked node gets the current parent before it becomes visible in children.
            forked.attachParent(parent);
        }
        boolean success;
        // If another thread replaced children between get and compareAndSet, the attempt fails and
        // is recomputed from the newer list.
        do {
            List<ScopeNode> currentChildren = children.get();
            List<ScopeNode> newChildren = CollectionsKt.plus(currentChildren, forked);
            success = children.compareAndSet(currentChildren, newChildren);
        } while (!success);
        return forked;
    }

    public final void removeChild(@NotNull ScopeNode child) {
        Intrinsics.checkNotNullParameter(child, "child");
        boolean success;
        do {
            List<ScopeNode> currentChildren = children.get();
            // Kotlin's minus drops only the first element equal to child. An absent child leaves
            // the list contents unchanged, but a new list is still swapped in.
            List<ScopeNode> newChildren = CollectionsKt.minus(currentChildren, child);
            success = children.compareAndSet(currentChildren, newChildren);
        } while (!success);
    }

    @Nullable
    public final Courier getScopeBinding() {
        return scopeBinding;
    }

    @Nullable
    public final PlayerStateHolder getDispatcher() {
        return dispatcher;
    }

    /**
     * Refreshes the scope binding from the parent source and keys.
     * When parentSource is null, sets scopeBinding to null.
     */
    public final void refresh() {
        Courier parent = parentSource;
        // The binding is a RetryableFlow over ScopeBindings.create(keys, parent) with Unit; it is
        // rebuilt on each call rather than reused.
        scopeBinding = parent != null ? new RetryableFlow(ScopeBindings.create(keys, parent), Unit.INSTANCE) : null;
    }

    /**
     * Binds this node to a given scope source and dispatcher.
     */
    public final void bind(@NotNull Courier scope, @Nullable PlayerStateHolder dispatcher) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // This binding lasts only until refresh runs again, which attachParent and setKeys both
        // trigger.
        scopeBinding = scope;
        this.dispatcher = dispatcher;
    }

    public final void attachParent(Courier parentSource) {
        this.parentSource = parentSource;
        refresh();
        // Recursion reaches the whole subtree, and each descendant rebuilds its binding from its
        // own keys.
        for (ScopeNode child : children.get()) {
            child.attachParent(parentSource);
        }
    }

    public final void setKeys(@NotNull Set newKeys) {
        Intrinsics.checkNotNullParameter(newKeys, "newKeys");
        // Only this node is refreshed; children keep their own keys and bindings.
        this.keys = newKeys;
        refresh();
    }
}
