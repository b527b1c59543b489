/*
 * When ready, releases the held lock either with an IllegalStateException or plainly, depending on
 * the REJECT_WITH_EXCEPTION flag in ConfigStore.
 */
package unnamed;

public final class RejectReferenceListener
implements ReadyListener {
    public final LockReleaser lockReleaser;

    @Override
    public final void onReady() {
        AdsLog.logVerbose("Rejecting reference for JS Engine.");
        // The flag is read on every call, so changing it affects later callbacks; unboxing throws
        // if the store yields null.
        if (((Boolean)ConfigStore.getInstance().get(Flags2.REJECT_WITH_EXCEPTION)).booleanValue()) {
            this.lockReleaser.releaseWithError(new IllegalStateException("Unable to create JS engine reference."), "SdkJavascriptFactory.createNewReference.FailureCallback");
            return;
        }
        this.lockReleaser.release();
    }

    public RejectReferenceListener(ReferenceOwner owner, LockReleaser lockReleaser) {
        this.lockReleaser = lockReleaser;
    }
}
