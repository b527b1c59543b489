/*
 * Runnable that reads target.handle only when run, and then passes it with the stored name to
 * Invoker.invoke on whichever thread runs it.
 */
package unnamed;

public final class DeferredInvocation implements Runnable {
    public final InvocationTarget target;
    public final String name;

    public DeferredInvocation(InvocationTarget target, String name) {
        this.target = target;
        this.name = name;
    }

    @Override
    public final void run() {
        Invoker.invoke(target.handle, name);
    }
}
