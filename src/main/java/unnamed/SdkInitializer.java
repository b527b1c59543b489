/*
 * Runs one-time setup for several context-dependent components, guarded by an initialized flag
 * that outside code can also read and set.
 */
package unnamed;

import android.content.Context;

public class SdkInitializer {

    public boolean initialized;

    public void initialize(Context context) {
        // The context check runs on every call, even after setup has finished.
        requireContext(context);
        if (!isInitialized()) {
            // The flag is set before any init call, so a later initialize call skips every step
            // even if one of these calls threw partway through.
            setInitialized(true);
            AdSessionRegistry.getInstance().init(context);
            SessionStatePublisher.getInstance().init(context);
            DeviceInfo.init(context);
            ScreenMetrics.init(context);
            HdmiAudioState.init(context);
            VolumeObserver.getInstance().init(context);
            LifecycleTracker.getInstance().init(context);
        }
    }

    public final void requireContext(Context context) {
        OmValidation.checkNotNull(context, "Application Context cannot be null");
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
