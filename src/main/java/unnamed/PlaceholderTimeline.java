/*
 * Wraps another timeline and rewrites uids as they pass through. Period lookups by PLACEHOLDER_TAG
 * are sent on as replacementUid. Period uids equal to replacementUid are reported as
 * PLACEHOLDER_TAG, and window uids equal to replacedUid as TimelineWindow.PLACEHOLDER_UID.
 * withTimeline keeps both uids around a different inner timeline.
 */
package unnamed;

public final class PlaceholderTimeline extends TimelineWrapper2 {

    public static final Object PLACEHOLDER_TAG = new Object();
    public final Object replacementUid;
    public final Object replacedUid;

    public static PlaceholderTimeline createWithPlaceholder(MediaItemInfo mediaItemInfo) {
        // Sets replacedUid to TimelineWindow.PLACEHOLDER_UID and replacementUid to
        // PLACEHOLDER_TAG, so every rewrite maps a uid onto itself.
        return new PlaceholderTimeline(new TimelineAdapter(mediaItemInfo), TimelineWindow.PLACEHOLDER_UID, PlaceholderTimeline.PLACEHOLDER_TAG);
    }

    public static PlaceholderTimeline create(TaskHandle timeline, Object placeHolderId, Object replacementId) {
        return new PlaceholderTimeline(timeline, placeHolderId, replacementId);
    }

    public PlaceholderTimeline(TaskHandle timeline, Object placeHolderId, Object replacementId) {
        super(timeline);
        this.replacedUid = placeHolderId;
        this.replacementUid = replacementId;
    }

    @Override
    public final int getIndexOfPeriod(Object periodUid) {
        // A null replacementUid leaves the tag as it is, so the inner timeline is asked about
        // PLACEHOLDER_TAG itself.
        if ((PLACEHOLDER_TAG.equals(periodUid)) && replacementUid != null) {
            periodUid = this.replacementUid;
        }
        return timeline.getIndexOfPeriod(periodUid);
    }

    public static Object getReplacementUid(PlaceholderTimeline placeholderTimeline) {
        return placeholderTimeline.replacementUid;
    }

    public final PlaceholderTimeline withTimeline(TaskHandle timeline) {
        return new PlaceholderTimeline(timeline, replacedUid, replacementUid);

    }

    @Override
    public final PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        // The rewrite happens only when setIds is true; with setIds false, whatever uid the inner
        // timeline left in period is kept.
        if (ObjectsUtil.areEqual(period.uid, replacementUid) && setIds) {
            period.uid = PlaceholderTimeline.PLACEHOLDER_TAG;
        }
        return period;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long durationPositionMs) {
        timeline.getWindow(windowIndex, window, durationPositionMs);
        if (ObjectsUtil.areEqual(window.uid, replacedUid)) {
            window.uid = TimelineWindow.PLACEHOLDER_UID;
        }
        return window;
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        Object uid = timeline.getUidOfPeriod(index);
        if (ObjectsUtil.areEqual(uid, replacementUid)) {
            uid = PlaceholderTimeline.PLACEHOLDER_TAG;
        }
        return uid;
    }


}
