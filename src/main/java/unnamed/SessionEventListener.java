/*
 * Receives session start, stop, done and error callbacks, each with the session, the event and an
 * important flag; errors also carry bytesDropped.
 */
package unnamed;

public interface SessionEventListener {
   void onStart(final SessionInfo session, final SessionEvent event, final boolean important);

   void onStop(final SessionInfo session, final SessionEvent event, final boolean important);

   void onDone(final SessionInfo session, final SessionEvent event, final boolean important);

   void onError(final SessionInfo session, final SessionEvent event, final boolean important, final int bytesDropped);
}
