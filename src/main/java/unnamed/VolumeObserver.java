/*
 * Reports the normalized music-stream volume to a listener, but only when the value differs from
 * the last one reported. register reads and reports the starting level, then subscribes to
 * Settings.System content changes. Each onChange rereads the level and reports it if it changed.
 * Callbacks keep arriving until unregister is called.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

/**
 * Class that registers an observer and informs if the volume changes.
 */
public final class VolumeObserver extends ContentObserver {

    public final AudioManager audioManager;
    public final VolumeNormalizer volumeNormalizer;
    public final Context context;
    /**
     * Updated only by register and by onChange on a real difference, so repeated notifications at
     * the same level reach the listener only once.
     */
    public float lastVolume;
    public final VolumeListener listener;

    public VolumeObserver(
            Handler handler,
            Context context,
            VolumeNormalizer volumeNormalizer,
            VolumeListener listener) {
        super(handler);
        this.context = context;
        // "audio" is the value of Context.AUDIO_SERVICE, so the result is an AudioManager.
        Object service = context.getSystemService("audio");
        this.audioManager = (AudioManager) service;
        this.volumeNormalizer = volumeNormalizer;
        this.listener = listener;
    }

    public final float getCurrentVolume() {
        AudioManager manager = this.audioManager;
        // 3 is AudioManager.STREAM_MUSIC; the current level and the stream's maximum both go to
        // the normalizer, for example 7 out of 15.
        int streamType = 3;
        int volume = manager.getStreamVolume(streamType);
        AudioManager maxManager = this.audioManager;
        int maxVolume = maxManager.getStreamMaxVolume(streamType);
        return this.volumeNormalizer.normalize(volume, maxVolume);
    }

    public final boolean hasChanged(float volume) {
        // The comparison is exact, so any float difference, however small, counts as a change.
        return volume != this.lastVolume;
    }

    public final void notifyListener() {
        float volume = this.lastVolume;
        VolumeListener volumeListener = this.listener;
        volumeListener.onVolumeChanged(volume);
    }

    public void register() {
        // Reading the level before registering gives the first onChange a real baseline, and the
        // listener hears the starting level once.
        this.lastVolume = this.getCurrentVolume();
        this.notifyListener();
        ContentResolver resolver = this.context.getContentResolver();
        Uri uri = Settings.System.CONTENT_URI;
        // Descendant notification also reports changes to individual setting URIs under the
        // Settings.System root.
        boolean notifyForDescendants = true;
        ContentObserver observer = (ContentObserver) this;
        resolver.registerContentObserver(uri, notifyForDescendants, observer);
    }

    public void unregister() {
        Context context = this.context;
        ContentObserver observer = (ContentObserver) this;
        context.getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // onChange can fire for settings other than volume, so the level is reread and compared
        // before the listener is told.
        float volume = this.getCurrentVolume();
        if (this.hasChanged(volume)) {
            this.lastVolume = volume;
            this.notifyListener();
        }

    }
}
