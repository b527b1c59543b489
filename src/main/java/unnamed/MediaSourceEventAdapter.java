/*
 * Adapts media-source load events for one period map. Each event's period id is resolved against
 * the positions in periodInfo, and an accepted event is posted, with the resolved window and
 * period pair, to the handler obtained from EventDispatcher. Events whose period id matches no
 * known position are dropped, while events without a period id are posted with a null period.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaSourceEventAdapter implements MediaEventListener, AnalyticsListener2 {
    public final EventDispatcher eventDispatcher;
    public final PeriodInfo periodInfo;

    /**
     * A non-null id is accepted only if some entry in positions has the same timestamp; the first
     * match wins, and the id's value is wrapped as Pair(periodId, oldValue). Example: positions
     * with timestamps 3 and 7 and an id with timestamp 7 and value v give Pair(windowId, id with
     * value Pair(periodId, v)); timestamp 5 gives null.
     */
    public final Pair resolveWindowAndPeriod(int windowIndex, PlaybackPosition mediaPeriodId) {
        PlaybackPosition resolvedPeriodId = null;
        if (mediaPeriodId != null) {
            PeriodInfo info = this.periodInfo;
            int index = 0;

            while(true) {
                if (index >= info.positions.size()) {
                    break;
                }

                if (((PlaybackPosition)info.positions.get(index)).timestamp == mediaPeriodId.timestamp) {
                    Object value = mediaPeriodId.value;
                    resolvedPeriodId = mediaPeriodId.withValue(Pair.create(info.periodId, value));
                    break;
                }

                ++index;
            }

            if (resolvedPeriodId == null) {
                return null;
            }
        }

        return Pair.create(this.periodInfo.windowId, resolvedPeriodId);
    }

    @Override
    public final void onMediaPeriodCreated(int windowIndex, PlaybackPosition periodId, MediaLoadData mediaLoadData) {
        Pair pair = this.resolveWindowAndPeriod(0, periodId);
        if (pair != null) {
            // Handler.post queues delivery on the handler's looper instead of calling listeners
            // inline.
            EventDispatcher.getHandler(this.eventDispatcher).post(new PairDispatchTask(this, pair, mediaLoadData));
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, PlaybackPosition periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair pair = this.resolveWindowAndPeriod(0, periodId);
        if (pair != null) {
            EventDispatcher.getHandler(this.eventDispatcher).post(new DeliveryRunnable(this, pair, loadEventInfo, mediaLoadData));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PlaybackPosition mediaPeriodId, LoadEventInfo loadEventData, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Pair pair = this.resolveWindowAndPeriod(0, mediaPeriodId);
        if (pair != null) {
            EventDispatcher.getHandler(this.eventDispatcher).post(new LoadErrorDispatch(this, pair, loadEventData, mediaLoadData, error, wasCanceled));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PlaybackPosition periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair pair = this.resolveWindowAndPeriod(0, periodId);
        if (pair != null) {
            EventDispatcher.getHandler(this.eventDispatcher).post(new LoadCompletedDispatch(this, pair, loadEventInfo, mediaLoadData));
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PlaybackPosition periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair pair = this.resolveWindowAndPeriod(0, periodId);
        if (pair != null) {
            EventDispatcher.getHandler(this.eventDispatcher).post(new LoadCanceledDispatch(this, pair, loadEventInfo, mediaLoadData));
        }
    }

    public MediaSourceEventAdapter(EventDispatcher eventDispatcher, PeriodInfo periodInfo) {
        this.eventDispatcher = eventDispatcher;
        this.periodInfo = periodInfo;
    }
}
