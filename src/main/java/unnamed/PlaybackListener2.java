/*
 * Callbacks for the lifecycle and property changes of a PlayerItem, from start and progress
 * through to end. Each callback receives the affected item first.
 */
package unnamed;

public interface PlaybackListener2 {

    void onEnabledChanged(PlayerItem item, boolean z);

    void onEnd(PlayerItem item);

    void onIndexChanged(PlayerItem item, int n);

    void onLabelChanged(PlayerItem item, String string);

    void onProgress(PlayerItem item, int n);

    void onStart(PlayerItem item);

    void onStateChanged(PlayerItem item, int n);

    void onTitleChanged(PlayerItem item, String string);

    void onVolumeChanged(PlayerItem item, int n);
}
