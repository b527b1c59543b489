/*
 * Keeps a closed-captions view's enabled state and content description in step with the cast media
 * session. Each status update rescans the current media's tracks. A connected session enables the
 * view and then rescans, which may disable it again; a pending remote request or an ended session
 * disables it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import java.util.Iterator;
import java.util.List;

public final class ClosedCaptionsButtonController
  extends LifecycleObserver2
{
  public final View view;
  public final String onDescription;
  public final String unavailableDescription;
  
  public ClosedCaptionsButtonController(View view, Context context)
  {
    this.view = view;
    onDescription = context.getString(CastStrings.cast_closed_captions);
    unavailableDescription = context.getString(CastStrings.cast_closed_captions_unavailable);
    view.setEnabled(false);
  }
  
  /**
   * Enables the view with the on description only when a session exists, its media has a
   * caption-capable track and no ad is playing. Every other path disables the view and sets the
   * unavailable description.
   */
  private final void updateCaptionsState()
  {
    Metrics mediaClient = getMediaClient();
    if (mediaClient != null && mediaClient.hasMediaSession()) {
      MediaInfo mediaInfo = mediaClient.getMediaInfo();
      if (mediaInfo != null) {
        List tracks = mediaInfo.getMediaTracks();
        if (tracks != null && !tracks.isEmpty()) {
          Iterator iterator = tracks.iterator();
          int audioTrackCount = 0;
          MediaTrack track;
          // Captions are available once a text track (1) or a second audio track (2) is found.
          do {
            if (!iterator.hasNext()) {
              view.setEnabled(false);
              view.setContentDescription(unavailableDescription);
              return;
            }
            track = (MediaTrack) iterator.next();
          } while (track.getType() == 2 ? ++audioTrackCount <= 1 : track.getType() != 1);
          if (!mediaClient.isPlayingAd()) {
            view.setEnabled(true);
            view.setContentDescription(onDescription);
            return;
          }
        }
      }
    }
    view.setEnabled(false);
    view.setContentDescription(unavailableDescription);
  }
  
  @Override
  public final void onMediaStatusUpdated()
  {
    updateCaptionsState();
  }
  
  @Override
  public final void onSendingRemoteMediaRequest()
  {
    // Only disables the view; it stays disabled until a later status update runs the track check
    // again.
    view.setEnabled(false);
  }
  
  @Override
  public final void onSessionConnected(Transition2 session)
  {
    super.onSessionConnected(session);
    view.setEnabled(true);
    updateCaptionsState();
  }
  
  @Override
  public final void onSessionEnded()
  {
    view.setEnabled(false);
    super.onSessionEnded();
  }
}
