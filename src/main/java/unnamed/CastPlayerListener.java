/*
 * Turns Cast remote-player callbacks into four RxJava streams: playback state, errors, track lists
 * and media-info values. The status and media-info callbacks reach the remote client through the
 * host's current session, so with no session no state or media info is emitted and an empty track
 * list is published. onStatusUpdated publishes the track list first and then a PlaybackState3
 * chosen from the numeric player state. onError turns the Cast MediaError into a MediaException
 * using mapErrorType and mapErrorCode. The isPlaying flag is the only mutable state, and
 * getPlaybackState applies the same mapping on demand instead of through a stream.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.evtetec.media.common.error.MediaException;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/** Listener for the Chromecast playback state-change / error events / metadata. */
public final class CastPlayerListener extends Metrics.Listener {

  /**
   * Set to true by player state 2 and to false by state 3. While the player reports state 4, it
   * decides between emitting BUFFERING and emitting nothing in onStatusUpdated, and between
   * BUFFERING and PAUSED in getPlaybackState.
   */
  public boolean isPlaying;
  /**
   * Every remote-client lookup in this class goes through this host's current session.
   */
  public final CastSessionManager host;
  /**
   * PublishSubjects deliver only items emitted after a subscriber joins, so a late subscriber
   * misses earlier states, errors, tracks and media info.
   */
  public final PublishSubject stateSubject;
  public final PublishSubject errorSubject;
  public final PublishSubject tracksSubject;
  public final PublishSubject mediaInfoSubject;

  public CastPlayerListener(CastSessionManager castSessionManager) {
    super();
    // getClass() is used only to throw NullPointerException for a null manager before it is
    // stored.
    castSessionManager.getClass();
    this.host = castSessionManager;
    // Starting as true means a state-4 status that arrives before any play or pause status is
    // reported as BUFFERING.
    this.isPlaying = true;
    PublishSubject state = PublishSubject.create();
    state.getClass();
    this.stateSubject = state;
    PublishSubject errors = PublishSubject.create();
    errors.getClass();
    this.errorSubject = errors;
    PublishSubject tracks = PublishSubject.create();
    tracks.getClass();
    this.tracksSubject = tracks;
    PublishSubject mediaInfo = PublishSubject.create();
    mediaInfo.getClass();
    this.mediaInfoSubject = mediaInfo;
  }

  /** Maps a Cast detailed error code to the player's error code. */
  public final String mapErrorCode(int errorCode) {
    // Codes are tested through nested switches, and a code that no case matches falls through
    // every default to "000". Examples: 104 gives "9007", 311 gives "9003", 431 gives "9009", and
    // 317 to 320 reach "000".
    switch (errorCode) {
      case 100:
      case 101:
      case 102:
      case 104:
        return "9007";
      case 103:
        return "001";
      case 110:
        return "9010";
      default:
        switch (errorCode) {
          case 200:
          case 201:
          case 202:
          case 203:
            return "9006";
          default:
            switch (errorCode) {
              case 300:
                return "001";
              case 301:
                return "9008";
              default:
                switch (errorCode) {
                  case 311:
                  case 312:
                  case 313:
                  case 314:
                  case 315:
                  case 316:
                    return "9003";
                  case 317:
                  case 318:
                  case 319:
                  case 320:
                  default:
                    switch (errorCode) {
                      case 321:
                      case 322:
                        return "9002";
                      default:
                        switch (errorCode) {
                          case 331:
                          case 332:
                            return "9009";
                          default:
                            switch (errorCode) {
                              case 411:
                              case 412:
                                return "9003";
                              default:
                                switch (errorCode) {
                                  case 420:
                                  case 421:
                                  case 422:
                                  case 423:
                                    return "9002";
                                  default:
                                    switch (errorCode) {
                                      case 431:
                                        return "9009";
                                      default:
                                        switch (errorCode) {
                                          case 500:
                                            return "9008";
                                          default:
                                            switch (errorCode) {
                                              case 600:
                                                return "9011";
                                              default:
                                                switch (errorCode) {
                                                  case 901:
                                                  case 902:
                                                    return "9001";
                                                  default:
                                                    return "000";
                                                }
                                              // These labels belong to the switch that tests 600,
                                              // not to the innermost one. So 903 gives "9004", 904
                                              // and 905 give "9005", and 906 gives "9007", even
                                              // though they appear after the default that returns
                                              // "000".
                                              case 903:
                                                return "9004";
                                              case 904:
                                              case 905:
                                                return "9005";
                                              case 906:
                                                return "9007";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
  }

  public final Observable observeTracks() {
    return this.tracksSubject;
  }

  public final Observable observeErrors() {
    return this.errorSubject;
  }

  public final Observable observeState() {
    return this.stateSubject;
  }

  /**
   * Unlike the other three streams, this one drops a value equal to the previous one, so repeated
   * callbacks carrying an unchanged value reach subscribers once.
   */
  public final Observable observeMediaInfo() {
    Observable distinctUntilChanged = this.mediaInfoSubject.distinctUntilChanged();
    distinctUntilChanged.getClass();
    return distinctUntilChanged;
  }

  @Override // Metrics.Listener
  public void onError(MediaError mediaError) {
    // Throws NullPointerException for a null error before the base class or the error stream sees
    // it.
    mediaError.getClass();
    super.onError(mediaError);
    // Each Cast error becomes one onNext item; this class never calls onError on the subject, so a
    // failure does not end the error subscription.
    this.errorSubject.onNext(toMediaException(mediaError));
  }

  @Override // Metrics.Listener
  public void onMediaInfoUpdated() {
    super.onMediaInfoUpdated();
    Metrics remoteMediaClient = getRemoteMediaClient();
    // Nothing is emitted when there is no session, no client or no media info.
    if (remoteMediaClient != null) {
      MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
      if (mediaInfo != null) {
        this.mediaInfoSubject.onNext(mediaInfo.g());
      }
    }
  }

  @Override // Metrics.Listener
  public void onStatusUpdated() {
    List tracks;
    Metrics remoteMediaClient = getRemoteMediaClient();
    MediaInfo mediaInfo = null;
    // Any missing link in the client, status and media-info chain ends in an empty track list, so
    // a track emission still happens on every status update.
    xxf mediaStatus = remoteMediaClient != null ? remoteMediaClient.getMediaStatus() : null;
    if (mediaStatus != null) {
      mediaInfo = mediaStatus.x();
    }
    if (mediaInfo != null) {
      tracks = mediaInfo.y();
    } else {
      tracks = null;
    }
    if (tracks == null) {
      tracks = CollectionsKt.emptyList();
    }
    // The track list is published before any state for the same status update.
    PublishSubject publishSubject = this.tracksSubject;
    List list = tracks;
    publishSubject.onNext(list);
    Metrics remoteMediaClient2 = getRemoteMediaClient();
    Integer playerState = remoteMediaClient2 != null ? Integer.valueOf(remoteMediaClient2.getPlayerState()) : null;
    // State 1 defers to the idle reason: ENDED, FAILED or UNKNOWN is emitted, and an unmapped
    // reason emits nothing.
    if (playerState != null && playerState.intValue() == 1) {
      emitCurrentState();
    } else if (playerState != null && playerState.intValue() == 4) {
      if (this.isPlaying) {
        this.stateSubject.onNext(PlaybackState3.BUFFERING);
      }
    } else if (playerState != null && playerState.intValue() == 2) {
      // Playing and paused update isPlaying before emitting, so the next state-4 status is judged
      // against the latest of them. Any other code, or no client, emits no state.
      this.isPlaying = true;
      this.stateSubject.onNext(PlaybackState3.PLAYING);
    } else if (playerState != null && playerState.intValue() == 3) {
      this.isPlaying = false;
      this.stateSubject.onNext(PlaybackState3.PAUSED);
    }
  }

  public final MediaException toMediaException(MediaError mediaError) {
    // The error type comes from the reason string and the code from the detailed error code, which
    // stays "000" when absent.
    ErrorCode mapErrorType = mapErrorType(mediaError);
    Integer detailedErrorCode = mediaError.getDetailedErrorCode();
    String str = "000";
    if (detailedErrorCode != null) {
      String mapErrorCode = mapErrorCode(detailedErrorCode.intValue());
      if (mapErrorCode != null) {
        str = mapErrorCode;
      }
    }
    // Only the exact reason "APP_ERROR" yields WARNING; every other reason, including null, yields
    // FAILURE.
    ErrorSeverity errorSeverity = Intrinsics.areEqual(mediaError.getReason(), "APP_ERROR") ?
        ErrorSeverity.WARNING :
        ErrorSeverity.FAILURE;
    // A null type, reason, detailed code or custom data each becomes empty text. For example, type
    // "ERROR", no reason, code 104 and no custom data give "...Type: ERROR, Reason:
    // DetailedErrorCode 104 CustomData: " with code "9007".
    String type = mediaError.getType();
    if (type == null) {
      type = "";
    }
    String reason = mediaError.getReason();
    if (reason == null) {
      reason = "";
    }
    Integer detailedErrorCode2 = mediaError.getDetailedErrorCode();
    String num = detailedErrorCode2 != null ? String.valueOf(detailedErrorCode2) : null;
    if (num == null) {
      num = "";
    }
    JSONObject customData = mediaError.getCustomData();
    String customDataString = customData != null ? customData.toString() : null;
    // The message carries the raw Cast fields while str carries the mapped code, so both the
    // original and the mapped code reach the exception.
    return new MediaException(mapErrorType, "MP", "CSMP",
        str, "Chromecast stopped because of error: Type: " + type + ", Reason: " + reason + " DetailedErrorCode " +
            num + " CustomData: " + (customDataString != null ? customDataString : ""), null, errorSeverity, null, 160,
        null);
  }

  public final ErrorCode mapErrorType(MediaError mediaError) {
    String reason = mediaError.getReason();
    // The null check is needed because a switch on a null String throws NullPointerException. Null
    // and unlisted reasons both end as UNEXPECTED_ERROR.
    if (reason != null) {
      switch (reason) {
        case "NOT_AVAILABLE_IN_REGION":
          return ErrorCode.GEOLOCATION_NOT_ALLOWED;
        case "CONCURRENT_STREAM_LIMIT":
          return ErrorCode.CONCURRENCY_LIMIT_REACHED;
        case "PREMIUM_ACCOUNT_REQUIRED":
          return ErrorCode.NOT_ENTITLED;
        case "PARENTAL_CONTROL_RESTRICTED":
          return ErrorCode.PARENTAL_RESTRICTIONS;
        case "AUTHENTICATION_EXPIRED":
          return ErrorCode.AUTHENTICATION_REQUIRED;
        case "CONTENT_FILTERED":
          return ErrorCode.MEDIA_UNAVAILABLE;
        case "INVALID_REQUEST":
        case "NOT_SUPPORTED":
        case "INVALID_PARAMS":
          return ErrorCode.INVALID_MEDIA;
      }
    }
    return ErrorCode.UNEXPECTED_ERROR;
  }

  /**
   * Returns null when the host has no current session; every caller here treats that as no known
   * state.
   */
  public final Metrics getRemoteMediaClient() {
    Transition2 currentSession = this.host.getCurrentSession();
    if (currentSession != null) {
      return currentSession.getRemoteMediaClient();
    }
    return null;
  }

  public final void emitCurrentState() {
    // Emits nothing when the idle reason is unmapped, so subscribers keep their previous state.
    PlaybackState3 playerState = getPlayerState();
    if (playerState != null) {
      this.stateSubject.onNext(playerState);
    }
  }

  /**
   * Unlike the stream, this never returns null. No client or an unmapped code gives UNKNOWN, and
   * state 4 after a pause gives PAUSED where onStatusUpdated stays silent. It reads isPlaying but
   * does not change it.
   */
  public final PlaybackState3 getPlaybackState() {
    Metrics remoteMediaClient = getRemoteMediaClient();
    Integer playerState = remoteMediaClient != null ? Integer.valueOf(remoteMediaClient.getPlayerState()) : null;
    if (playerState != null && playerState.intValue() == 1) {
      PlaybackState3 playerState2 = getPlayerState();
      return playerState2 == null ? PlaybackState3.UNKNOWN : playerState2;
    } else if (playerState != null && playerState.intValue() == 4) {
      return this.isPlaying ? PlaybackState3.BUFFERING : PlaybackState3.PAUSED;
    } else if (playerState != null && playerState.intValue() == 2) {
      return PlaybackState3.PLAYING;
    } else {
      if (playerState != null && playerState.intValue() == 3) {
        return PlaybackState3.PAUSED;
      }
      return PlaybackState3.UNKNOWN;
    }
  }

  /** Derives the state from the idle reason; null when the reason is not mapped. */
  public final PlaybackState3 getPlayerState() {
    Metrics remoteMediaClient = getRemoteMediaClient();
    Integer idleReason = remoteMediaClient != null ? Integer.valueOf(remoteMediaClient.getIdleReason()) : null;
    if (idleReason != null && idleReason.intValue() == 1) {
      return PlaybackState3.ENDED;
    } else if (idleReason == null || idleReason.intValue() != 4) {
      return (idleReason != null && idleReason.intValue() == 0) ? PlaybackState3.UNKNOWN : null;
    } else {
      return PlaybackState3.FAILED;
    }
  }
}
