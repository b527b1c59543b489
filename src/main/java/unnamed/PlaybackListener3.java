/*
 * Declares playback lifecycle callbacks plus a seek to a given time.
 */
package unnamed;

public interface PlaybackListener3 {
  void onStart();

  void onResume();

  void onPlay();

  void onSkip();

  void onEnd();

  void seekTo(long time);

  void onPause();

  void onStop();
}
