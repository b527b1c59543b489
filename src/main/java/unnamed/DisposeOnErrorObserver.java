/*
 * Completion handler that disposes the held disposable whenever completeWith runs, whatever
 * throwable is passed, and never reports itself as completed.
 */
package unnamed;

public final class DisposeOnErrorObserver extends JobBackedDisposable {

    public final DisposableHolder disposable;

    public DisposeOnErrorObserver(final DisposableHolder disposable) {
        this.disposable = disposable;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public void completeWith(final Throwable ex) {
        disposable.dispose();
    }
}
