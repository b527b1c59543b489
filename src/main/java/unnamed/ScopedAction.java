/*
 * A lifecycle callback tied to a set of scopes. On start it releases the scopes. On stop it builds
 * an event from the scopes and the source, wraps it with Unit in a RetryableFlow, and binds that
 * to the owner together with the action.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;

public final class ScopedAction implements LifecycleCallback {
    public final Set<InIfScope> scopeSet;
    public final PlayerStateHolder action;
    public final ScopeNode owner;
    public final Courier source;

    public ScopedAction(ScopeNode scopeNode, Set<InIfScope> set, Courier source, PlayerStateHolder action) {
        // All four arguments are null-checked, so a missing one fails at construction rather than
        // on a later lifecycle call.
        scopeNode.getClass();
        set.getClass();
        source.getClass();
        action.getClass();
        this.owner = scopeNode;
        this.scopeSet = set;
        this.source = source;
        this.action = action;
    }

    @Override
    public void onStart() {
        ScopeUtils.release(this.scopeSet);
    }

    @Override
    public void onStop() {
        this.owner.bind(new RetryableFlow(ScopeUtils.createEvent(this.scopeSet, this.source), Unit.INSTANCE), this.action);
    }
}
