package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public final class EmptyResultProvider implements FeedSession {
   @Override
   public Observable items(CacheKeyPair keyPair) {
      return StubStreams.observable$default(null, 1, null);
   }

   @Override
   public Maybe firstItem(CacheKeyPair keyPair) {
      return StubStreams.maybe$default(null, 1, null);
   }

   @Override
   public Observable updates(CacheKeyPair keyPair) {
      return StubStreams.observable$default(null, 1, null);
   }

   @Override
   public Completable sync(CacheKeyPair keyPair) {
      return StubStreams.completable$default(null, 1, null);
   }

   @Override
   public Observable observeAll() {
      return StubStreams.observable$default(null, 1, null);
   }

   @Override
   public Completable refresh(CacheKeyPair keyPair) {
      return StubStreams.completable$default(null, 1, null);
   }
}
