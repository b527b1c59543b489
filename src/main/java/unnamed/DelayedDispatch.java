/*
 * Runnable that passes a stored width and height to a DelegateHolder2's size listener, if one is
 * set when it runs.
 */
package unnamed;

public final class DelayedDispatch implements Runnable {
    public final int width;
    public final int height;
    public final DelegateHolder2 target;

    public DelayedDispatch(DelegateHolder2 target, int width, int height) {
        this.width = width;
        this.height = height;
        this.target = target;
    }

    @Override
    public final void run() {
        DelegateHolder2 delegateHolder2 = this.target;
        // The listener is looked up at run time, so a listener set or cleared after construction
        // decides the outcome.
        if (DelegateHolder2.getSizeListener(delegateHolder2) != null) {
            int i = this.width;
            int i2 = this.height;
            DelegateHolder2.getSizeListener(delegateHolder2).onSizeChanged(i, i2);
        }
    }
}
