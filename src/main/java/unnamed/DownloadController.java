/*
 * Turns a FeedSession's download streams into AsyncResult.AsyncValue events for feed leads. Each
 * per-entry operation first reads the lead's attached state through
 * DownloadUtilsKt.requireDownloadState and picks a reaction by the kind of that state. When no
 * state is attached, it falls back to an error stream. Backend calls receive the content reference
 * from DownloadUtilsKt.findContentType. Backend DownloadState and ContentDownloadStatus values are
 * translated by the static mappers toStateEvent and toStatePair.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class DownloadController {
    public final FeedSession backend;

    public DownloadController(FeedSession backend) {
        this.backend = backend;
    }

    /**
     * Maps every status on the backend's global stream into a pair of content reference and
     * AsyncValue through toStatePair.
     */
    public final Observable observeStates() {
        Observable observable = backend.downloadState();
        Function1 function = status -> toStatePair((ContentDownloadStatus) status);
        Observable map = observable.map(status -> observeStates$lambda$0(function, status));
        return map;
    }

    /**
     * Applies the given function and casts its result to Pair, so the stream's map can call the
     * mapper.
     */
    public static Pair observeStates$lambda$0(Function1 tmp0, Object p0) {
        return (Pair) tmp0.invoke(p0);
    }

    /**
     * Chooses what to observe from the lead's attached state. Unknown asks the backend for the
     * current state first, and Updating yields nothing. Loading follows the live stream, and a
     * Value is followed only when it is paused or failed.
     */
    public final Observable removeDownload(FeedLead entry) {
        AsyncResult.AsyncValue requireDownloadState = DownloadUtilsKt.requireDownloadState(entry, DownloadStateKey.INSTANCE);
        if (requireDownloadState != null) {
            Observable empty;
            if (requireDownloadState instanceof AsyncResult.AsyncValue.Unknown) {
                empty = resumeDownloadFlow(entry);
            } else if (requireDownloadState instanceof AsyncResult.AsyncValue.Updating) {
                empty = Observable.empty();
            } else if (requireDownloadState instanceof AsyncResult.AsyncValue.Loading) {
                empty = observeDownload(entry);
            } else if (requireDownloadState instanceof AsyncResult.AsyncValue.Value) {
                empty = resumeOrEmpty((DownloadState) ((AsyncResult.AsyncValue.Value) requireDownloadState).getData(), entry);
            } else {
                Unreachable.noBranchMatched();
                return null;
            }
            if (empty != null) {
                return empty;
            }
        }
        // Reached when the lead carries no download state; it returns an error observable instead
        // of throwing.
        return Errors.observableError("Cannot set remove download for " + entry);
    }

    // Only paused or failed downloads are observed again.
    public final Observable resumeOrEmpty(DownloadState downloadState, FeedLead feedLead) {
        return (downloadState == DownloadState.INCOMPLETE_PAUSED || downloadState == DownloadState.COMPLETE_ERROR) ? observeDownload(feedLead) : Observable.empty();
    }

    /**
     * Fetches the backend's current state for the lead's reference once. If the Maybe completes
     * empty, the Observable completes without items; otherwise resumeOrEmpty decides what follows.
     */
    public final Observable resumeDownloadFlow(FeedLead content) {
        Maybe maybe = backend.currentDownloadState(DownloadUtilsKt.findContentType(content));
        Function1 function = state -> resumeForState(this, content, (DownloadState) state);
        Observable map = maybe.flatMapObservable(state -> resumeDownloadFlow$lambda$1(function, state));
        return map;
    }

    public static ObservableSource resumeForState(DownloadController controller, FeedLead content, DownloadState state) {
        return controller.resumeOrEmpty(state, content);
    }

    public static ObservableSource resumeDownloadFlow$lambda$1(Function1 tmp0, Object p0) {
        return (ObservableSource) tmp0.invoke(p0);
    }

    /**
     * Makes no backend call. When any state is attached, it emits a single Value holding
     * COMPLETE_ERROR; with no state, it returns an error Maybe.
     */
    public final Maybe startDownload(FeedLead content) {
        Maybe maybeError = DownloadUtilsKt.requireDownloadState(content, DownloadStateKey.INSTANCE) != null ? Maybe.just(new AsyncResult.AsyncValue.Value(DownloadState.COMPLETE_ERROR)) : null;
        if (maybeError != null) {
            return maybeError;
        }
        return Errors.maybeError("Cannot start download for " + content);
    }

    public final Maybe cancelDownload(FeedLead entry) {
        return executeAction(entry, new CancelDownloadFunction(this.backend));
    }

    public final Maybe deleteDownload(FeedLead entry) {
        return executeAction(entry, new DeleteDownloadFunction(this.backend));
    }

    /**
     * Shared by cancelDownload and deleteDownload. The action is invoked with the lead's content
     * reference, and its Completable is combined with a new Loading value through
     * RxConversions.andThenMaybe.
     */
    public final Maybe executeAction(FeedLead feedLead, Function1 function1) {
        Maybe andThenMaybe;
        AsyncResult.AsyncValue requireDownloadState = DownloadUtilsKt.requireDownloadState(feedLead, DownloadStateKey.INSTANCE);
        if (requireDownloadState != null) {
            // Updating or Loading states skip the action entirely and complete empty. Any other
            // state kind, such as Unknown or Value, runs it.
            if (!(requireDownloadState instanceof AsyncResult.AsyncValue.Updating) && !(requireDownloadState instanceof AsyncResult.AsyncValue.Loading)) {
                andThenMaybe = RxConversions.andThenMaybe((Completable) function1.invoke(DownloadUtilsKt.findContentType(feedLead)), new AsyncResult.AsyncValue.Loading());
            } else {
                andThenMaybe = Maybe.empty();
            }
            if (andThenMaybe != null) {
                return andThenMaybe;
            }
        }
        // Used when the lead has no download state; the message text is the same one
        // removeDownload uses.
        return Errors.maybeError("Cannot set remove download for " + feedLead);
    }

    /**
     * Follows the backend's per-reference state stream and wraps each DownloadState in a Value
     * through toStateEvent.
     */
    public final Observable observeDownload(FeedLead feedLead) {
        Observable observable = backend.downloadStateFor(DownloadUtilsKt.findContentType(feedLead));
        Function1 function = state -> toStateEvent((DownloadState) state);
        Observable map = observable.map(state -> observeDownload$lambda$3(function, state));
        return map;
    }

    public static AsyncResult.AsyncValue observeDownload$lambda$3(Function1 tmp0, Object p0) {
        return (AsyncResult.AsyncValue) tmp0.invoke(p0);
    }

    /**
     * Queued and Pending both become Loading, Completed becomes Value(COMPLETE_SUCCESS) and
     * Downloading becomes Value(INCOMPLETE_EXECUTING). Any other subtype goes to
     * Unreachable.noBranchMatched, and null is returned. For example, a Downloading status for
     * reference r gives the pair (r, Value(INCOMPLETE_EXECUTING)).
     */
    public static Pair toStatePair(ContentDownloadStatus downloadStateForContent) {
        Content.CacheKeyPair contentKey = downloadStateForContent.getReference();
        AsyncResult.AsyncValue value;
        if (downloadStateForContent instanceof ContentDownloadStatus.Queued) {
            value = new AsyncResult.AsyncValue.Loading();
        } else if (downloadStateForContent instanceof ContentDownloadStatus.Pending) {
            value = new AsyncResult.AsyncValue.Loading();
        } else if (downloadStateForContent instanceof ContentDownloadStatus.Completed) {
            value = new AsyncResult.AsyncValue.Value(DownloadState.COMPLETE_SUCCESS);
        } else {
            if (!(downloadStateForContent instanceof ContentDownloadStatus.Downloading)) {
                Unreachable.noBranchMatched();
                return null;
            }
            value = new AsyncResult.AsyncValue.Value(DownloadState.INCOMPLETE_EXECUTING);
        }
        return PairFactory.create(contentKey, value);
    }

    public static AsyncResult.AsyncValue toStateEvent(DownloadState downloadState) {
        return new AsyncResult.AsyncValue.Value(downloadState);
    }
}
