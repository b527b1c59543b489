/*
 * Maps media started and ended events to the matching playback states. Any other event goes to
 * Unreachable.unreachable, and null is returned if that call returns normally.
 */
package unnamed;

public abstract class LifecycleStateMapper {
   public static final PlaybackState mapState(MediaEvent3 event) {
      switch (event) {
         case STARTED:
            return PlaybackState.STARTED;
         case ENDED:
            return PlaybackState.ENDED;
         default:
            Unreachable.unreachable();
            return null;
      }
   }
}
