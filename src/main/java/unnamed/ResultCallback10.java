/*
 * Listener that stores results on its owner while holding the owner's lock: clearing sets the
 * result to null, and a new result is stored and then the holder's listeners are notified, both
 * inside one synchronized block.
 */
package unnamed;

public final class ResultCallback10 implements ResultListener {
    public final ResultOwner owner;

    public ResultCallback10(final ResultOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCleared() {
        synchronized (this.owner) {
            ResultOwner.setResult(this.owner, null);
        }
    }

    @Override
    public final void onResult(final Object o) {
        final ResultOwner owner = this.owner;
        synchronized (owner) {
            ResultOwner.setResult(this.owner, (Result)o);
            ResultOwner.getHolder(this.owner).notifyListeners();
        }
    }
}
