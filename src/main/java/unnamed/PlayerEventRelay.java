/*
 * Bridges a Media3 Player.Listener into RxJava streams. Each playback callback pushes its
 * arguments into its own PublishSubject, and matching getters hand those subjects out as shared
 * Observables. Cues and metadata bypass the subjects and go straight to the two Function1
 * listeners given at construction. PublishSubject keeps no history, so a subscriber sees only
 * events emitted after it subscribes. Callbacks with several arguments are packed into a pair or a
 * Triple, so each stream carries one value per event.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PlayerEventRelay implements Player.Listener {
    /**
     * Receives the cue list from every onCues call, synchronously inside the callback.
     */
    public final Function1 cuesListener;
    public final Function1 metadataListener;
    public final PublishSubject playbackStateSubject;
    public final PublishSubject playWhenReadySubject;
    public final PublishSubject errorSubject;
    public final PublishSubject tracksSubject;
    public final PublishSubject videoSizeSubject;
    public final PublishSubject mediaItemSubject;
    /**
     * Carries one Triple of old position, new position and reason for each discontinuity, and also
     * feeds getAutoPositionDiscontinuities.
     */
    public final PublishSubject positionSubject;
    public final PublishSubject timelineSubject;

    public PlayerEventRelay(Function1 cuesListener, Function1 metadataListener) {
        this.cuesListener = cuesListener;
        this.metadataListener = metadataListener;
        // All eight subjects exist from construction, so a callback that fires before any getter
        // is called still has a subject to emit into. With no subscriber yet, that event is
        // dropped.
        PublishSubject subject = PublishSubject.create();
        this.videoSizeSubject = subject;
        PublishSubject subject1 = PublishSubject.create();
        this.tracksSubject = subject1;
        PublishSubject subject2 = PublishSubject.create();
        this.errorSubject = subject2;
        PublishSubject subject3 = PublishSubject.create();
        this.positionSubject = subject3;
        PublishSubject subject4 = PublishSubject.create();
        this.playbackStateSubject = subject4;
        PublishSubject subject5 = PublishSubject.create();
        this.playWhenReadySubject = subject5;
        PublishSubject subject6 = PublishSubject.create();
        this.timelineSubject = subject6;
        PublishSubject subject7 = PublishSubject.create();
        this.mediaItemSubject = subject7;
    }

    public final Observable getMediaItemTransitions() {
        // share lets all subscribers of the returned Observable use one upstream subscription to
        // the subject. Each getter call returns a new shared Observable.
        Observable share = this.mediaItemSubject.share();
        return share;
    }

    public final Observable getPlayWhenReadyChanges() {
        Observable share = this.playWhenReadySubject.share();
        return share;
    }

    public final Observable getErrors() {
        Observable share = this.errorSubject.share();
        return share;
    }

    public final Observable getPlaybackStates() {
        Observable share = this.playbackStateSubject.share();
        return share;
    }

    public final Observable getPositionDiscontinuities() {
        Observable share = this.positionSubject.share();
        return share;
    }

    public final Observable getAutoPositionDiscontinuities() {
        // Keeps only discontinuities whose reason is the auto-transition constant and maps each
        // one to Unit, so subscribers get a bare signal. For example, a seek reason is filtered
        // out.
        Observable map = getPositionDiscontinuities().filter(value -> isAutoTransition((Triple) value))
                .map(value -> toUnit((Triple) value));
        return map;
    }

    public final Observable getTimelineChanges() {
        Observable share = this.timelineSubject.share();
        return share;
    }

    public final Observable getTracksChanges() {
        Observable share = this.tracksSubject.share();
        return share;
    }

    public final Observable getVideoSizeChanges() {
        Observable share = this.videoSizeSubject.share();
        return share;
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Function1 function1 = this.cuesListener;
        // Forwards the CueGroup's cues list, not the group itself.
        List cues = cueGroup.cues;
        function1.invoke(cues);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Emits a pair, built by PairFactory.of, of the new item and the transition reason. The
        // item may be null.
        this.mediaItemSubject.onNext(PairFactory.of(mediaItem, reason));
    }

    @Override
    public void onMetadata(Metadata metadata) {
        this.metadataListener.invoke(metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Pair of the new flag and the reason, built by PairFactory.of.
        this.playWhenReadySubject.onNext(PairFactory.of(playWhenReady, reason));
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Boxed to Integer because the subject carries objects. The values are Player state
        // constants.
        this.playbackStateSubject.onNext(Integer.valueOf(playbackState));
    }

    @Override
    public void onPlayerError(PlaybackException playbackException) {
        this.errorSubject.onNext(playbackException);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // The reason is boxed as the Triple's third element, and isAutoTransition reads it back as
        // a Number.
        this.positionSubject.onNext(new Triple(oldPosition, newPosition, Integer.valueOf(reason)));
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        this.timelineSubject.onNext(PairFactory.of(timeline, reason));
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        this.tracksSubject.onNext(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Emits only width and height, so the other VideoSize fields are dropped.
        this.videoSizeSubject.onNext(PairFactory.of(videoSize.width, videoSize.height));
    }

    /**
     * Ignores the triple. getAutoPositionDiscontinuities uses it to turn each match into
     * Unit.INSTANCE.
     */
    public static Unit toUnit(Triple triple) {
        return Unit.INSTANCE;
    }

    public static boolean isAutoTransition(Triple triple) {
        // Unboxes the reason through Number and compares it with the auto-transition constant. Any
        // other reason yields false.
        return ((Number) triple.getThird()).intValue() == Player.DISCONTINUITY_REASON_AUTO_TRANSITION;
    }
}
