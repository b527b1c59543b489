/*
 * Abstract holder of five RxJava PublishSubjects: break scheduled, pause scheduled, interstitial
 * scheduled, interstitial resolution and beacon error. Each is created once in the constructor and
 * exposed through a final getter, so every caller shares the same subject. Subclasses supply the
 * break and interstitial session lists. Because these are PublishSubjects, a subscriber receives
 * only items emitted after it subscribes.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public abstract class PlaybackEventBus {
    private final PublishSubject breakScheduled;
    private final PublishSubject pauseScheduled;
    private final PublishSubject interstitialScheduled;
    private final PublishSubject resolveInterstitial;
    private final PublishSubject beaconError;

    public abstract List getBreakSessions();

    public abstract List getInterstitialSessions();

    public final PublishSubject getBeaconError() {
        return this.beaconError;
    }

    public final PublishSubject getBreakScheduled() {
        return this.breakScheduled;
    }

    public final PublishSubject getInterstitialScheduled() {
        return this.interstitialScheduled;
    }

    public final PublishSubject getPauseScheduled() {
        return this.pauseScheduled;
    }

    public final PublishSubject getResolveInterstitial() {
        return this.resolveInterstitial;
    }

    public PlaybackEventBus() {
        PublishSubject subject = PublishSubject.create();
        // Null check on the newly created subject; each of the five fields repeats this create,
        // check and assign step.
        subject.getClass();
        this.breakScheduled = subject;
        subject = PublishSubject.create();
        subject.getClass();
        this.pauseScheduled = subject;
        subject = PublishSubject.create();
        subject.getClass();
        this.interstitialScheduled = subject;
        subject = PublishSubject.create();
        subject.getClass();
        this.resolveInterstitial = subject;
        subject = PublishSubject.create();
        subject.getClass();
        this.beaconError = subject;
    }
}
