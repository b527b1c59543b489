/*
 * Turns media source load callbacks into RxJava streams, one PublishSubject per event kind. Format
 * changes emit a Triple of window index, period id and load data. Canceled, completed and
 * discarded loads emit Unit, and errors emit the IOException itself as an item. Only format
 * changes and completions have accessor methods, which return share() views; the other subjects
 * are reached through their public fields.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;

import kotlin.Triple;
import kotlin.Unit;

public final class MediaLoadEvents implements MediaSourceEventListener {
    public final PublishSubject formatChanged;
    public final PublishSubject loadCanceled;
    public final PublishSubject loadCompleted;
    public final PublishSubject loadErrors;
    public final PublishSubject loadStarted;
    public final PublishSubject upstreamDiscarded;

    public MediaLoadEvents() {
        // Each subject is created once and lives as long as this listener, so every callback of
        // one kind feeds the same stream. Subscribers see only events sent after they subscribe.
        PublishSubject startedSubject = PublishSubject.create();
        startedSubject.getClass();
        this.loadStarted = startedSubject;
        PublishSubject formatSubject = PublishSubject.create();
        formatSubject.getClass();
        this.formatChanged = formatSubject;
        PublishSubject discardedSubject = PublishSubject.create();
        discardedSubject.getClass();
        this.upstreamDiscarded = discardedSubject;
        PublishSubject canceledSubject = PublishSubject.create();
        canceledSubject.getClass();
        this.loadCanceled = canceledSubject;
        PublishSubject completedSubject = PublishSubject.create();
        completedSubject.getClass();
        this.loadCompleted = completedSubject;
        PublishSubject errorSubject = PublishSubject.create();
        errorSubject.getClass();
        this.loadErrors = errorSubject;
    }

    public final Observable formatChanges() {
        // Every call builds a new shared Observable over the same subject; subscribers of one
        // returned Observable share a single upstream subscription.
        Observable observableShare = this.formatChanged.share();
        observableShare.getClass();
        return observableShare;
    }

    public final Observable loadCompletions() {
        Observable observableShare = this.loadCompleted.share();
        observableShare.getClass();
        return observableShare;
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // getClass throws NullPointerException on a null argument before any event is sent.
        mediaLoadData.getClass();
        this.formatChanged.onNext(new Triple(Integer.valueOf(windowIndex), mediaPeriodId, mediaLoadData));
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        loadEventInfo.getClass();
        mediaLoadData.getClass();
        this.loadCanceled.onNext(Unit.INSTANCE);
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        loadEventInfo.getClass();
        mediaLoadData.getClass();
        this.loadCompleted.onNext(Unit.INSTANCE);
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        loadEventInfo.getClass();
        mediaLoadData.getClass();
        error.getClass();
        // The error is sent with onNext, not onError, so the subject stays open and later loads
        // still report.
        this.loadErrors.onNext(error);
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        mediaPeriodId.getClass();
        mediaLoadData.getClass();
        this.upstreamDiscarded.onNext(Unit.INSTANCE);
    }
}
