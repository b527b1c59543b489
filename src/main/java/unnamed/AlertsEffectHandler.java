/*
 * Turns SDK effects into streams of ActionType results. observe casts the effect, and dispatch
 * picks a branch by subtype. Initialize starts an alert fetch for the "push" or "location"
 * trigger. ShowPermissionDialog maps its trigger straight to one action, and the other known
 * subtypes emit NoOpAction. A fetch streams HomeAlertModel values from alertsSource, runs the
 * repository call for the trigger before emitting UpdateAction for each model, and turns any error
 * into a logged NoOpAction.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

public final class AlertsEffectHandler implements ObservableSource3 {
    public final StreamProvider alertsSource;
    public final DataSource2 alertsRepository;

    public AlertsEffectHandler(StreamProvider alertsDataSource, DataSource2 alertsRepository) {
        // getClass() on each argument throws NullPointerException for null, so both dependencies
        // are required at construction.
        alertsDataSource.getClass();
        alertsRepository.getClass();
        this.alertsSource = alertsDataSource;
        this.alertsRepository = alertsRepository;
    }

    @Override
    public Observable observe(ActionEvent effect) {
        // An effect that is not an SdkEvent fails here with ClassCastException.
        return dispatch((SdkEvent) effect);
    }

    public Observable dispatch(SdkEvent effect) {
        if (effect instanceof SdkEvent.Initialize) {
            return fetchByTriggerName(((SdkEvent.Initialize) effect).getType());
        }

        if (effect instanceof SdkEvent.ShowPermissionDialog) {
            return resultForTrigger(((SdkEvent.ShowPermissionDialog) effect).getType());
        }

        if (effect instanceof SdkEvent.Complete || effect instanceof SdkEvent.Dismiss) {
            return emptyResult();
        }
        else if (effect instanceof SdkEvent.Default) {
            return emptyResult();
        }
        else {
            // Reached only by an SdkEvent subtype that none of the checks above match.
            Unreachable.fail();
            return null;
        }
    }

    public final Observable emptyResult() {
        Observable just = Observable.just(ActionType.NoOpAction.instance);
        just.getClass();
        return just;
    }

    public final Observable resultForTrigger(PermissionType trigger) {
        // LOCATION maps to ErrorAction and PUSH maps to ResetAction. Any other constant emits
        // NoOpAction, and a null trigger throws NullPointerException from the switch.
        switch (trigger) {
            case LOCATION: {
                Observable just = Observable.just(ActionType.ErrorAction.instance);
                just.getClass();
                return just;
            }
            case PUSH: {
                Observable just = Observable.just(ActionType.ResetAction.instance);
                just.getClass();
                return just;
            }
            default:
                return emptyResult();
        }
    }

    public final Observable fetchAlerts2(final PermissionType trigger) {
        Observable observable = alertsSource.streamFor(
                trigger);
        Function1 function1 = value -> saveAndEmit(
                AlertsEffectHandler.this, trigger, (HomeAlertModel) value);
        // flatMap merges the per-model streams, so each model emitted by alertsSource can yield
        // its own UpdateAction.
        observable = observable.flatMap(
                item -> applyFlatMapper(function1, item));
        Function1 function1_1 = throwable -> onFetchAlertsError(
                AlertsEffectHandler.this, (Throwable) throwable);
        // An error from alertsSource or from a per-model stream is logged and replaced by a single
        // NoOpAction, after which the stream ends normally.
        Observable observable2 = observable.onErrorResumeNext(
                (io.reactivex.functions.Function<Throwable, ObservableSource>) throwable -> applyErrorResume(function1_1, throwable));
        observable2.getClass();
        return observable2;
    }

    public final Observable fetchByTriggerName(String triggerValue) {
        Observable alertsObservable;

        // Only "push" and "location" start a fetch; every other trigger name yields NoOpAction
        // without touching alertsSource.
        if (ObjectEquality.areEqual(triggerValue, "push")) {
            alertsObservable = fetchAlerts2(PermissionType.PUSH);
        }
        else if (ObjectEquality.areEqual(triggerValue, "location")) {
            alertsObservable = fetchAlerts2(PermissionType.LOCATION);
        }
        else {
            alertsObservable = emptyResult();
        }

        return alertsObservable;
    }

    public static ObservableSource saveAndEmit(AlertsEffectHandler handler, PermissionType trigger, HomeAlertModel fetchResult) {
        fetchResult.getClass();
        // The UpdateAction is chained with andThen, so it follows the repository call keyed by
        // trigger.getValue(). A failure in that call skips the UpdateAction and reaches the error
        // handler in fetchAlerts2.
        return handler
                .alertsRepository
                .fetch(trigger.getValue())
                .andThen(Observable.just(new ActionType.UpdateAction(fetchResult, trigger)));
    }

    public static ObservableSource onFetchAlertsError(AlertsEffectHandler handler, Throwable error) {
        error.getClass();
        Logging.instance
                .getLogger()
                .error(error, "fetchAlerts() failed. Finishing HomeAlertActivity");
        return handler.emptyResult();
    }

    /**
     * Adapts a Function1 to the RxJava callback shape: the input is null-checked, and the result
     * is cast to ObservableSource.
     */
    public static ObservableSource applyFlatMapper(Function1 tmp, Object input) {
        input.getClass();
        return (ObservableSource) tmp.invoke(input);
    }

    public static ObservableSource applyErrorResume(Function1 tmp, Object input) {
        input.getClass();
        return (ObservableSource) tmp.invoke(input);
    }
}
