/*
 * When run, asks the holder for its listener and, only if one is set, calls execute on it; with no
 * listener, running does nothing.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final DelegateHolder2 service;

    public DispatchRunnable(DelegateHolder2 service) {
        this.service = service;
    }

    @Override
    public final void run() {
        DelegateHolder2 delegateHolder = this.service;
        if (DelegateHolder2.getListener(delegateHolder) != null) {
            RtbAdapterLoading2 rtbAdapter = DelegateHolder2.getListener(delegateHolder);
            rtbAdapter.execute();
        }
    }
}
