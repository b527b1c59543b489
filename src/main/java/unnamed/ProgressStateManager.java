/*
 * Exposes playback progress from a PlaybackController2 as reactive streams and switches an item's
 * completed state. observeProgress maps the repository stream into lists through
 * ProgressListMapper. Both setters go through updateProgressState, which looks up the item's
 * current progress entry and returns an error when the entry is missing. It does nothing when the
 * entry is already updating or already in the requested state; otherwise it runs the repository
 * call and then emits a follow-up state.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProgressStateManager {
    public final PlaybackController2 repository;

    public ProgressStateManager(PlaybackController2 repository) {
        // A null repository fails at construction rather than on first use.
        repository.getClass();
        this.repository = repository;
    }

    public final Observable observeProgress() {
        Observable observable = this.repository.observeProgress();
        Function1 function = new ProgressListMapper();
        Observable map = observable.map(value -> invokeToList(function, value));
        map.getClass();
        return map;
    }

    public final Maybe setProgressIncomplete(ComponentData argument) {
        argument.getClass();
        DeleteProgressFunction deleteProgress = new DeleteProgressFunction(repository);
        // Clearing emits Loading afterwards; unlike setProgressComplete, it does not read the
        // stored progress again.
        Single loading = Single.just(new ValueState.AsyncValue.Loading());
        loading.getClass();
        return updateProgressState(argument, deleteProgress, false, loading);
    }

    public final Maybe setProgressComplete(ComponentData componentData) {
        componentData.getClass();
        MarkProgressCompleteFunction markComplete = new MarkProgressCompleteFunction(repository);
        // After marking complete, reads the stored progress again, maps it to a Value state
        // through toProgressState, then applies d0 with a Loading state.
        Single single = repository.getProgress(componentData).B(value -> toProgressState((PlaybackProgress) value)).d0(new ValueState.AsyncValue.Loading());
        single.getClass();
        return updateProgressState(componentData, markComplete, true, single);
    }

    public static List invokeToList(Function1 function, Object value) {
        return (List) function.invoke(value);
    }

    public static ValueState.AsyncValue toProgressState(PlaybackProgress state) {
        state.getClass();
        return new ValueState.AsyncValue.Value(state);
    }

    public static ValueState.AsyncValue invokeToProgress(Function1 function, Object value) {
        return (ValueState.AsyncValue) function.invoke(value);
    }

    public final Maybe updateProgressState(final ComponentData data, final Function1 function, final boolean state, final Single single) {
        // A null entry means the item carries no progress data, which leads to the error Maybe
        // below.
        final ValueState.AsyncValue entry = ContentUtilsKt.findEntry(data, ProgressKey.INSTANCE);
        if (entry != null) {
            Maybe maybe;
            // Asking for complete=true when the entry is a Value with isCompleted true, or any
            // request while the entry is Updating, returns an empty Maybe and skips the repository
            // write.
            if (isProgressState(entry, state)) {
                maybe = Maybe.empty();
            } else {
                // andThen subscribes to the follow-up Single only after the Completable completes,
                // so a failed write skips it and the error passes through.
                maybe = ((Completable) function.invoke(data)).andThen(single).toMaybe();
            }
            if (maybe != null) {
                return maybe;
            }
        }
        return RxErrors.maybeError("Cannot set progress complete state to " + state + " for " + data);
    }

    public final boolean isProgressState(final ValueState.AsyncValue entry, final boolean progressCompleted) {
        // Updating matches either flag, so a request made during an update is dropped; a Value
        // matches only when its isCompleted equals the requested flag, and every other state goes
        // on to a write.
        return entry instanceof ValueState.AsyncValue.Updating
                || (entry instanceof ValueState.AsyncValue.Value
                && ((PlaybackProgress) ((ValueState.AsyncValue.Value) entry).getData()).isCompleted() == progressCompleted);
    }

    public static List missingList(ProgressEntry input) {
        throw null;
    }
}
