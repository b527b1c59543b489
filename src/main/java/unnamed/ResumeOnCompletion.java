/*
 * Completion handler that resumes a stored continuation with its job's final state. A FailedState
 * resumes it with a failure built from the state's cause. Any other state resumes it with the
 * unboxed state value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeOnCompletion extends JobBackedDisposable {
    public final kotlinx.coroutines.c continuation;

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public void completeWith(Throwable cause) {
        Object state = this.getJob().getState();
        Continuation target = this.continuation;
        if (state instanceof FailedState) {
            target.resumeWith(ResultBox.of(Failures.createFailure(((FailedState)state).cause)));
        } else {
            target.resumeWith(ResultBox.of(CompletionUtils.unboxState(state)));
        }

    }

    public ResumeOnCompletion(kotlinx.coroutines.c continuation) {
        this.continuation = continuation;
    }
}
