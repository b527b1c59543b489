/*
 * View model that forwards media submissions and start and stop signals to a PlaybackPreloader. It
 * emits typed control actions on a shared event flow and exposes its state flow as read-only. The
 * controller's resources are released when the view model is cleared.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

public final class ControlViewModel extends ViewModel {

    public final PlaybackPreloader controller;
    public final MutableSharedFlow<ControlEvent.Action> eventFlow;
    public final MutableSharedFlow<Object> stateFlow;

    public ControlViewModel(
            PlaybackPreloader controller,
            MutableSharedFlow<ControlEvent.Action> eventFlow,
            MutableSharedFlow<Object> stateFlow) {
        this.controller = Objects.requireNonNull(controller);
        this.eventFlow = Objects.requireNonNull(eventFlow);
        this.stateFlow = Objects.requireNonNull(stateFlow);
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, clearExisting was omitted and false is
     * used. For example, mask 2 gives false, and mask 0 passes clearExisting through.
     */
    public static void submitItems$default(
            ControlViewModel viewModel, List items, boolean clearExisting, int mask, Object marker) {
        viewModel.submitItems(items, (mask & 2) != 0 ? false : clearExisting);
    }

    /**
     * Returns the mutable flow typed as SharedFlow, so callers get no emit method through this
     * getter.
     */
    public final SharedFlow<Object> getStateFlow() {
        return stateFlow;
    }

    public final PlaybackPreloader getController() {
        return controller;
    }

    @Override
    public void onCleared() {
        controller.releaseAll();
    }

    public final void submitItems(List<?> items, boolean clearExisting) {
        Objects.requireNonNull(items);
        controller.initializeMedia(items, clearExisting);
    }

    /**
     Emits an event of the given type to the event flow.
     */
    public final Object sendEvent(int type, Continuation<? super Unit> continuation) {
        Object result = eventFlow.emit(new ControlEvent.Action(type), continuation);
        // If emit suspends, the suspension marker is returned and the caller is resumed later;
        // otherwise the event was delivered at once and Unit is returned.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void handleStart() {
        Logging.INSTANCE.getLogger().log("onStart");
        controller.onStart();
    }

    /**
     * Both flags reach the controller, so it can tell a finishing screen from one being recreated
     * for a configuration change.
     */
    public final void handleStop(boolean isFinishing, boolean isChangingConfigurations) {
        Logging.INSTANCE.getLogger().log(
                "onStop isFinishing: " + isFinishing + " isChangingConfigurations: " + isChangingConfigurations);
        controller.onLifecycleChanged(isFinishing, isChangingConfigurations);
    }
}
