/*
 * Base class for playback of an asset that subclasses supply, exposing five event streams:
 * started, ended, canceled, failed and marker reached. Each instance creates its own
 * PublishSubjects, so a subscriber sees only events emitted after it subscribes. Holders of a
 * getter can both publish and observe on the same subject.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

public abstract class PlaybackEvents2 {
   private final PublishSubject started;
   private final PublishSubject ended;
   private final PublishSubject canceled;
   private final PublishSubject failed;
   private final PublishSubject markerReached;

   public PlaybackEvents2() {
      this.started = PublishSubject.create();
      this.ended = PublishSubject.create();
      this.canceled = PublishSubject.create();
      this.failed = PublishSubject.create();
      this.markerReached = PublishSubject.create();
   }

   public abstract Asset2 getAsset();

   public final PublishSubject getStarted() {
      return this.started;
   }

   public final PublishSubject getEnded() {
      return this.ended;
   }

   public final PublishSubject getCanceled() {
      return this.canceled;
   }

   public final PublishSubject getFailed() {
      return this.failed;
   }

   public final PublishSubject getMarkerReached() {
      return this.markerReached;
   }
}
