package unnamed;

/**
 * Runnable that delegates its run() call to a static call on its target.
 */
public final class DelegatingRunnable implements Runnable {
	
	public final DelegateTarget target;
	
	public DelegatingRunnable(DelegateTarget target) {
		this.target = target;
	}
	
	@Override
	public final void run() {
		// No null check here; the stored target is passed to DelegateTarget.runTarget unchanged.
		DelegateTarget.runTarget(target);
	}
}
