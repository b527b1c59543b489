/*
 * Abstract player contract covering playback control, playhead and seekable range, bitrates,
 * volume, live and autoplay state, timeline markers and session listeners. play, pause and seek
 * each return a boolean. PlaybackSessionListener2 comes with PlaybackSessionListenerDefaults, a
 * set of static callbacks for session start and end, seek start, position changes, errors and
 * reached timeline markers, which implementations can call as default behaviour.
 */
package unnamed;

import java.util.List;

import org.joda.time.DateTime;

public abstract class Player2 {
    public abstract void addPlaybackSessionListener(PlaybackSessionListener2 playbackSessionListener);

    public abstract void addTimelineMarker(TimelineMarker2 timelineMarker);

    public abstract long getAudioBitrate();

    public abstract boolean getAutoPlay();

    public abstract PlayerMode3 getPlayerMode();

    public abstract Playhead2 getPlayhead();

    public abstract SeekableRange2 getSeekableRange();

    public abstract List getTimelineMarkers();

    public abstract long getVideoBitrate();

    public abstract double getVolume();

    public abstract boolean isLive();

    public abstract boolean pause();

    public abstract boolean play();

    public abstract void removePlaybackSessionListener(PlaybackSessionListener2 playbackSessionListener);

    public abstract void removeTimelineMarker(TimelineMarker2 timelineMarker);

    public abstract boolean seek(long j);

    public abstract void updateTimelineMarker(TimelineMarker2 timelineMarker);

    public interface PlaybackSessionListener2 {

        /**
         * Every method here has an empty body, so calling one has no effect; the listener argument
         * is never read.
         */
        abstract class PlaybackSessionListenerDefaults {
            public static void onSeekStarted(PlaybackSessionListener2 listener) {
            }

            public static void onError(PlaybackSessionListener2 listener, PlaybackState4 error) {
            }

            public static void onTimelineMarkersReached(PlaybackSessionListener2 listener, DateTime playheadPosition, List timelineMarkers) {
            }

            public static void onPositionChanged(PlaybackSessionListener2 listener, long position) {
            }

            public static void onSessionEnd(PlaybackSessionListener2 listener) {
            }

            public static void onSessionStart(PlaybackSessionListener2 listener) {
            }
        }
    }
}
