/*
 * Adapts FeedSession.cancelDownload into a one-argument Kotlin function bound to the session given
 * to the constructor, so DownloadController can pass it to its shared action runner.
 */
package unnamed;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public final class CancelDownloadFunction extends FunctionReference implements Function1 {
    public CancelDownloadFunction(Object obj) {
        super(1, obj, FeedSession.class, "cancelDownload", "cancelDownload(Lcom/evtetec/model/core/Content$Reference;)Lio/reactivex/Completable;", 0);
    }

    public final Completable cancelDownload(Content.CacheKeyPair p0) {
        return ((FeedSession) this.receiver).cancelDownload(p0);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked, so any argument other than a Content.CacheKeyPair fails with
        // ClassCastException.
        return cancelDownload((Content.CacheKeyPair) obj);
    }
}
