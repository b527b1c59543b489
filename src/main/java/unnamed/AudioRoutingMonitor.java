/*
 * Reports routing changes of one AudioTrack to a receiver. The constructor registers the listener
 * right away, and release unregisters it and clears the field. The callback checks that field, so
 * a change delivered after release is ignored.
 */
package unnamed;

import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;

// Forwards the routed output device to the receiver while the listener is registered.
public final class AudioRoutingMonitor {
    public AudioRoutingMonitor(final AudioTrack audioTrack, final RoutedDeviceReceiver deviceReceiver) {
        this.audioTrack = audioTrack;
        this.deviceReceiver = deviceReceiver;
        this.listener = routing -> onRoutingChanged(routing);
        // Callbacks are posted to the constructing thread's Looper, so that thread needs one.
        audioTrack.addOnRoutingChangedListener(this.listener, new Handler(Looper.myLooper()));
    }

    @DoNotInline
    public void release() {
        final AudioRouting.OnRoutingChangedListener listener = this.listener;
        // A second call to release finds the field null and throws here, so release may run only
        // once.
        listener.getClass();
        this.audioTrack.removeOnRoutingChangedListener(listener);
        this.listener = null;
    }

    @DoNotInline
    private void onRoutingChanged(final AudioRouting audioRouting) {
        // A null routed device is not forwarded, so the receiver keeps its last known device.
        if (this.listener != null && audioRouting.getRoutedDevice() != null) {
            this.deviceReceiver.setRoutedDevice(audioRouting.getRoutedDevice());
        }
    }

    public final AudioTrack audioTrack;
    public final RoutedDeviceReceiver deviceReceiver;
    public AudioRouting.OnRoutingChangedListener listener;
}
