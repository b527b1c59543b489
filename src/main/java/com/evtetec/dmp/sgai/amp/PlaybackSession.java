/*
 * Declares what the ad engine needs from the content playback. Implementations hold the playhead,
 * volume, bitrates, seekable range and timeline markers, and carry out play, pause, seek and asset
 * skips. Registered listeners are told of state, playlist, position and stream-loading changes.
 * Through scrubbing and seekRequested, the listeners are also asked to rule on moves across the
 * timeline. The shown code does not fix which listeners are called or in what order; that is left
 * to the implementation.
 */
package com.evtetec.dmp.sgai.amp;

import com.evtetec.dmp.PlaybackSessionState;
import com.evtetec.dmp.sgai.amp.data.DateRange;
import com.evtetec.dmp.sgai.amp.data.PlayerMode;
import com.evtetec.dmp.sgai.amp.data.Playhead;
import com.evtetec.dmp.sgai.amp.data.ScrubbingResult;
import com.evtetec.dmp.sgai.amp.data.SeekableRange;
import com.evtetec.dmp.sgai.amp.data.TimelineMarker;
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo;

import java.util.List;

import org.joda.time.DateTime;

import unnamed.Recipe;

/**
 * The content playback as the server-guided ad engine drives it: its playhead, volume, timeline
 * markers and seeks, and a listener that hears the playback's changes and rules on seeks.
 */
public abstract class PlaybackSession {

    /** Hears the playback's changes; by default scrubbing crosses nothing and every seek is allowed. */
    public interface Listener {
        void playbackStateChanged(PlaybackSessionState playbackSessionState);

        void playlistRetrieved(DateTime programDateTime, List<DateRange> dateRanges);

        void positionChanged(long position);

        /**
         * A listener gets the start and target of a scrub and may override this to name what the
         * move crosses. The default result leaves both fields null.
         */
        default ScrubbingResult scrubbing(long start, long target) {
            return new ScrubbingResult(null, null);
        }

        /**
         * Gets the seek's source and target positions and its cause. A listener overrides this
         * only to answer with a result type other than Allowed.
         */
        default SeekResult seekRequested(long from, long to, SeekCause cause) {
            return new SeekResult(SeekResultType.Allowed);
        }

        /**
         * The avail id of the program that ends comes first, then that of the program that starts.
         */
        void signalProgramRollover(String endingAvailId, String startingAvailId);

        /**
         * Passes the insertion's URL info, the recipe and the stream session's ids before the
         * stream is loaded.
         */
        void beforeStreamLoaded(InsertionUrlInfo insertion, Recipe recipe, StreamSessionInfo sessionInfo);

        void clickThrough();

        /**
         * positionMs is the position, in milliseconds, that playback starts from.
         */
        void start(long positionMs);

        void streamPrepared();

        void streamReady();
    }

    public abstract void addPlaybackSessionListener(Listener listener);

    public abstract void removePlaybackSessionListener(Listener listener);

    public abstract void addTimelineMarker(TimelineMarker marker);

    public abstract void removeTimelineMarker(TimelineMarker marker);

    public abstract void updateTimelineMarker(TimelineMarker marker);

    /**
     * Returns the markers added through addTimelineMarker and not yet removed; whether the list is
     * a copy is up to the implementation.
     */
    public abstract List<TimelineMarker> getTimelineMarkers();

    public abstract Playhead getPlayhead();

    public abstract SeekableRange getSeekableRange();

    public abstract PlayerMode getPlayerMode();

    public abstract boolean getAutoPlay();

    public abstract long getAudioBitrate();

    public abstract long getVideoBitrate();

    public abstract double getVolume();

    public abstract boolean isLive();

    public abstract boolean play();

    public abstract boolean pause();

    public abstract boolean seek(long position);

    public abstract boolean skipAssetSession();
}
