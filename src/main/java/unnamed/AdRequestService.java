/*
 * Declares a service that turns content and playback-progress pairs plus a user id into an Rx
 * Completable, and can be released.
 */
package unnamed;

import io.reactivex.Completable;

import kotlin.Pair;

public interface AdRequestService {

   Completable createCompletable(Pair<ContentId, PlaybackProgress>[] request, String userId, String resultTransform);

   void release();
}
