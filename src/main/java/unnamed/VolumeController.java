/*
 * Holds a muted flag and a volume level, guarded by the controller's own monitor, and reads the
 * device's music-stream volume as a fraction.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeController {
    public boolean muted = false;
    public float volume = 1.0F;

    /**
     * A negative volume means unset: the result is true only for values of 0 or above.
     */
    public final boolean isVolumeSet() {
        float volume;
        synchronized (this) {
            volume = this.volume;
        }
        return volume >= 0.0F;
    }

    public final float getVolume() {
        float volume;
        synchronized (this) {
            // An unset volume reads as full, 1.0; calling isVolumeSet while holding the same
            // monitor works because Java locks are reentrant.
            if (!this.isVolumeSet()) {
                return 1.0F;
            }
            volume = this.volume;
        }
        return volume;
    }

    public static float getDeviceVolume(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService("audio");
        float deviceVolume = 0.0F;
        if (audioManager != null) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float streamVolume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The result is the current music-stream volume over its maximum: 7 of 15 gives about
            // 0.467, and a missing AudioManager or a zero maximum gives 0.
            if (max != 0) {
                deviceVolume = streamVolume / (float)max;
            }
        }

        return deviceVolume;
    }

    public final synchronized boolean isMuted() {
        return this.muted;
    }

    public final synchronized void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final synchronized void setVolume(float volume) {
        this.volume = volume;
    }
}
