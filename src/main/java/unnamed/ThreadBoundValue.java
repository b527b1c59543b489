package unnamed;

/**
 * Holds a value that may only be read from the thread that created it.
 */
public class ThreadBoundValue {

    public final Object value;
    public final Thread ownerThread;

    public ThreadBoundValue(Object value) {
        this.value = value;
        this.ownerThread = Thread.currentThread();
    }

    /**
     * From any thread other than the creating one, this reports an error and returns null. Check
     * isOwnerThread first.
     */
    public Object getValue() {
        if (isOwnerThread()) {
            return value;
        }
        CoroutineErrors.report("No value in this thread (hasValue should be checked before)");
        return null;
    }

    public boolean isOwnerThread() {
        return ownerThread == Thread.currentThread();
    }
}
