/*
 * Controller for a welcome screen. It inflates the layout, turns clicks on three views into
 * WelcomeScreenEvent values, and finishes its ActivityHelper when restored state asks to exit. The
 * base class receives the registry, a fixed state key and function1, and the overrides give it the
 * view factory, the click streams and restore handling.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.savedstate.SavedStateRegistry;

import com.google.android.material.button.MaterialButton;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class WelcomeScreenController extends BaseFragment2 {
    public final ActivityHelper presenter;
    public final Function3 viewFactory;

    public WelcomeScreenController(SavedStateRegistry savedStateRegistry, Function1 function1, ActivityHelper exitPresenter) {
        super(savedStateRegistry, "WELCOME-SCREEN-SAVED_STATE-RVY7UFZBLK", function1);
        // These getClass calls throw NullPointerException for null arguments, though super has
        // already received the registry and function1.
        savedStateRegistry.getClass();
        function1.getClass();
        exitPresenter.getClass();
        this.presenter = exitPresenter;
        // The view factory is built once per controller and returned by getViewFactory. It unboxes
        // its Boolean third argument, so a null there throws.
        this.viewFactory = new Function3() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                return WelcomeScreenController.inflateView((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
            }
        };
    }

    /**
     * Each map helper null-checks the click value, applies the function and casts the result to
     * its event type.
     */
    public static WelcomeScreenEvent.DoneClicked mapDoneClick(Function1 function, Object o) {
        o.getClass();
        return (WelcomeScreenEvent.DoneClicked) function.invoke(o);
    }

    public static WelcomeScreenEvent.BackClicked mapBackClick(Function1 function, Object o) {
        o.getClass();
        return (WelcomeScreenEvent.BackClicked) function.invoke(o);
    }

    /**
     * The click value is only null-checked, so every click gives the same singleton event.
     */
    public static WelcomeScreenEvent.BackClicked backClickEvent(Unit unit) {
        unit.getClass();
        return WelcomeScreenEvent.BackClicked.INSTANCE;
    }

    public static WelcomeScreenBinding inflateView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        inflater.getClass();
        WelcomeScreenBinding binding = WelcomeScreenBinding.inflate(inflater, parent, attachToParent);
        ConstraintLayout root = binding.getRoot();
        root.getClass();
        ViewExtensions.setupRoot(root, 0, 1, null);
        return binding;
    }

    public static WelcomeScreenEvent.SettingsClicked settingsClickEvent(Unit unit) {
        unit.getClass();
        return WelcomeScreenEvent.SettingsClicked.INSTANCE;
    }

    public static WelcomeScreenEvent.DoneClicked doneClickEvent(Unit unit) {
        unit.getClass();
        return WelcomeScreenEvent.DoneClicked.INSTANCE;
    }

    public static WelcomeScreenEvent.SettingsClicked mapSettingsClick(Function1 function, Object o) {
        o.getClass();
        return (WelcomeScreenEvent.SettingsClicked) function.invoke(o);
    }

    @Override
    public Function3 getViewFactory() {
        return this.viewFactory;
    }

    @Override
    public List createEventObservables() {
        // The list order is settings, then back, then done. getBinding must return a
        // WelcomeScreenBinding, because each block casts it.
        Observable[] observables = new Observable[3];
        MaterialButton materialButton = ((WelcomeScreenBinding) getBinding()).footer.primaryButton;
        materialButton.getClass();
        // The footer's primary button produces SettingsClicked.
        Observable settingsClicks = ViewClicks.clicks(materialButton);
        Function1 toSettingsEvent = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return WelcomeScreenController.settingsClickEvent((Unit) obj);
            }
        };
        observables[0] = settingsClicks.map(obj -> {
            return mapSettingsClick(toSettingsEvent, obj);
        });
        MaterialButton materialButton2 = ((WelcomeScreenBinding) getBinding()).footer.secondaryButton;
        materialButton2.getClass();
        // The footer's secondary button produces BackClicked.
        Observable backClicks = ViewClicks.clicks(materialButton2);
        Function1 toBackEvent = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return WelcomeScreenController.backClickEvent((Unit) obj);
            }
        };
        observables[1] = backClicks.map(obj2 -> {
            return mapBackClick(toBackEvent, obj2);
        });
        TextView textView = ((WelcomeScreenBinding) getBinding()).linkText;
        textView.getClass();
        // A tap on linkText, not a button, produces DoneClicked.
        Observable doneClicks = ViewClicks.clicks(textView);
        Function1 toDoneEvent = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return WelcomeScreenController.doneClickEvent((Unit) obj);
            }
        };
        observables[2] = doneClicks.map(obj3 -> {
            return mapDoneClick(toDoneEvent, obj3);
        });
        return CollectionsKt.listOf(observables);
    }

    @Override
    public void onRestore(RestoreArguments restoreArguments, Bundle bundle) {
        // The cast throws ClassCastException unless the arguments are a WelcomeState.
        handleRestore((WelcomeState) restoreArguments, bundle);
    }

    public void handleRestore(WelcomeState state, Bundle bundle) {
        state.getClass();
        // When exit is not requested, restoring does nothing here.
        if (state.isExitRequested()) {
            this.presenter.finish();
        }
    }
}
