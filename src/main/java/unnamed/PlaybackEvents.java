/*
 * Abstract hub for playback events. It holds nine RxJava PublishSubjects that are created when the
 * instance is built and exposed through getters, so producers call onNext on them and consumers
 * subscribe. Subclasses supply the asset sessions, the interstitial and the clearing of assets.
 */
package unnamed;

import com.evtetec.dmp.sgai.amp.Interstitial;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public abstract class PlaybackEvents {
   /**
    * A PublishSubject replays nothing, so a subscriber only sees events emitted after it
    * subscribes. Subscribe before the events are triggered.
    */
   private final PublishSubject started;
   private final PublishSubject ended;
   private final PublishSubject canceled;
   private final PublishSubject assetsReady;
   private final PublishSubject assetsError;
   private final PublishSubject isEnabledChanged;
   private final PublishSubject beginResolve;
   private final PublishSubject countdownStarted;
   private final PublishSubject countdownEnded;

   /**
    * Every subject is created here, so no getter ever returns null.
    */
   public PlaybackEvents() {
      this.started = PublishSubject.create();
      this.ended = PublishSubject.create();
      this.canceled = PublishSubject.create();
      this.assetsReady = PublishSubject.create();
      this.assetsError = PublishSubject.create();
      this.isEnabledChanged = PublishSubject.create();
      this.beginResolve = PublishSubject.create();
      this.countdownStarted = PublishSubject.create();
      this.countdownEnded = PublishSubject.create();
   }

   /**
    * Each getter returns the same shared subject on every call. Calling onComplete or onError on
    * it ends the stream for all of its subscribers, and further onNext calls are ignored.
    */
   public final PublishSubject getAssetsError() {
      return this.assetsError;
   }

   public final PublishSubject getAssetsReady() {
      return this.assetsReady;
   }

   public final PublishSubject getBeginResolve() {
      return this.beginResolve;
   }

   public final PublishSubject getCanceled() {
      return this.canceled;
   }

   public final PublishSubject getCountdownEnded() {
      return this.countdownEnded;
   }

   public final PublishSubject getCountdownStarted() {
      return this.countdownStarted;
   }

   public final PublishSubject getEnded() {
      return this.ended;
   }

   public final PublishSubject getStarted() {
      return this.started;
   }

   public final PublishSubject isEnabledChanged() {
      return this.isEnabledChanged;
   }

   /**
    * Left to subclasses, and none of the subjects are told when assets are cleared.
    */
   public abstract void clearAssets();

   public abstract List getAssetSessions();

   public abstract Interstitial getInterstitial();
}
