/*
 * Broadcast receiver that reacts to the audio-becoming-noisy intent by posting itself as a
 * Runnable to the given handler. The follow-up therefore runs on that handler's thread instead of
 * inside onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class AudioBecomingNoisyReceiver extends BroadcastReceiver implements
    Runnable {

  public final Handler handler;
  public final AudioBecomingNoisyManager listener;
  public final AudioFocusHandler audioFocus;

  @Override  // android.content.BroadcastReceiver
  public final void onReceive(Context context, Intent intent) {
    // The constant is compared first, so a null action yields false instead of throwing, and every
    // other action is ignored.
    if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
      this.handler.post(this);
    }
  }

  @Override
  public final void run() {
  }

  public AudioBecomingNoisyReceiver(AudioBecomingNoisyManager manager, Handler handler, AudioFocusHandler audioFocus) {
    super();
    this.listener = manager;
    this.handler = handler;
    this.audioFocus = audioFocus;
  }
}
