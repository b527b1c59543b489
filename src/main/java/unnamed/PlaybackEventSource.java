/*
 * Playback event source contract: initialize, release, accept program events, and expose an RxJava
 * Observable.
 */
package unnamed;

import com.evtetec.dmp.PlaybackSessionEvent;

import io.reactivex.Observable;

public interface PlaybackEventSource {
    void onProgramEvent(PlaybackSessionEvent.ProgramEvent event);
    void initialize();
    void release();
    Observable getEvents();
}
