/*
 * Base for list nodes tied to a job: dispose hands this node to its job's A0, and toString prints
 * the class name and hex addresses, e.g. Name@1a2b[job@3c4d].
 */
package unnamed;

public abstract class JobBackedDisposable extends LinkedNode implements IncompleteState, DisposableHolder {
    public kotlinx.coroutines.n job;

    public abstract void completeWith(Throwable th);

    public abstract boolean isCompleted();

    @Override
    public ContextElement getCoroutineContext() {
        return null;
    }

    /**
     * setJob must run before getJob, dispose or toString; an unset job is reported through
     * Rules.throwUninitialized.
     */
    public final kotlinx.coroutines.n getJob() {
        kotlinx.coroutines.n nVar = this.job;
        if (nVar != null) {
            return nVar;
        }
        Rules.throwUninitialized("job");
        return null;
    }

    public final void setJob(kotlinx.coroutines.n nVar) {
        this.job = nVar;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void dispose() {
        getJob().A0(this);
    }

    @Override
    public String toString() {
        return DebugNames.classSimpleName(this) + '@' + DebugNames.hexAddress(this) + "[job@" + DebugNames.hexAddress(getJob()) + ']';
    }
}
