/*
 * Adapts FeedSession.deleteDownload into a one-argument Kotlin function bound to the given
 * session. DownloadController passes it to the same action runner it uses for cancelling.
 */
package unnamed;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public final class DeleteDownloadFunction extends FunctionReference implements Function1 {
    public DeleteDownloadFunction(Object obj) {
        super(1, obj, FeedSession.class, "deleteDownload", "deleteDownload(Lcom/evtetec/model/core/Content$Reference;)Lio/reactivex/Completable;", 0);
    }

    public final Completable deleteDownload(Content.CacheKeyPair p0) {
        return ((FeedSession) this.receiver).deleteDownload(p0);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked, so an argument other than Content.CacheKeyPair fails with
        // ClassCastException.
        return deleteDownload((Content.CacheKeyPair) obj);
    }
}
