/*
 * Treats a video as live only when its stream type equals "live".
 */
package unnamed;

public abstract class LiveStatus {
  public static final boolean isLive(Video2 video) {
    return LiveStatus.isLiveState(video);
  }

  public static final boolean isLiveState(Video2 video) {
    return ObjectEquality.areEqual(video.getStreamType(), "live");
  }
}
