/*
 * Callback for start and stop events and for changes to layout bounds.
 */
package unnamed;

public interface PlaybackListener4 {
    void onLayoutChanged(int left, int top, int right, int bottom);

    void onStart();

    void onStop();
}
