/*
 * Turns onboarding actions into observable streams of OnboardingState. Start first stores the
 * experiment variant's key in preferences and emits Show(false). Then, for each distinct value
 * from configRepository.changes(), it reads the current identity state and emits Show when the
 * profile flag holds. Any error from either part ends that stream quietly. Complete emits
 * Completed and stores a true boolean preference. Continue, Skip and Dismiss each emit their fixed
 * state with no side effects.
 */
package unnamed;

import android.content.SharedPreferences;

import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

public final class OnboardingNavigationHandler implements ObservableSource3 {

    public final SharedPreferences preferences;
    public final AuthClient identityRepository;
    public final CardEventStream configRepository;
    public final ActivityPresenter experimentVariant;

    /**
     * All four dependencies are required, and each null throws NullPointerException naming the
     * parameter.
     */
    public OnboardingNavigationHandler(SharedPreferences preferences,
                                       AuthClient identityRepository,
                                       CardEventStream configRepository,
                                       ActivityPresenter experimentVariant) {
        if (preferences == null) {
            throw new NullPointerException("preferences");
        }
        if (identityRepository == null) {
            throw new NullPointerException("identityRepository");
        }
        if (configRepository == null) {
            throw new NullPointerException("configRepository");
        }
        if (experimentVariant == null) {
            throw new NullPointerException("experimentVariant");
        }
        this.preferences = preferences;
        this.identityRepository = identityRepository;
        this.configRepository = configRepository;
        this.experimentVariant = experimentVariant;
    }

    @Override
    public Observable observe(ActionEvent action) {
        // Any action that is not an Action6 fails the cast with ClassCastException.
        return onAction((Action6) action);
    }

    public Observable onAction(Action6 action) {
        if (action instanceof Action6.Start) {
            return observeOnboarding();
        } else if (action instanceof Action6.Continue) {
            return RxConversions.toObservable(OnboardingState.Continued.INSTANCE);
        } else if (action instanceof Action6.Complete) {
            return completeOnboarding();
        } else if (action instanceof Action6.Skip) {
            return RxConversions.toObservable(OnboardingState.Skipped.INSTANCE);
        } else if (action instanceof Action6.Dismiss) {
            return RxConversions.toObservable(OnboardingState.Dismissed.INSTANCE);
        } else {
            // Reached only for an Action6 that matches none of the five handled subtypes.
            Unreachable.fail();
            return null;
        }
    }

    /**
     * The preference write sits in doOnNext, so it happens on each subscription, just before
     * Completed reaches the subscriber, and not when the method is called. apply() updates memory
     * at once and saves to disk in the background.
     */
    public final Observable completeOnboarding() {
        return Observable.just(OnboardingState.Completed.INSTANCE)
                .doOnNext(s -> {
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean("com.evtetec.abcnews.bootstrap.AbcBootstrapOnExitNavigationFunctionFactory.onboardingComplete", true);
                    edit.apply();
                });
    }

    // Emits the initial state, then re-checks the identity profile on every distinct change.
    public final Observable observeOnboarding() {
        // The variant key is written each time this stream is subscribed, and the write happens
        // before Show(false) is delivered.
        Observable initialState =
                Observable.just(new OnboardingState.Show(false))
                        .doOnNext(s -> {
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putString("com.evtetec.abcnews.bootstrap.AbcOnboardingExperimentBootstrapOnExitNavigationFunctionFactory.persistedOnboardingVariant",
                                    experimentVariant.getKey());
                            edit.apply();
                        });

        // concatWith subscribes to config changes only after Show(false) has completed.
        // onErrorResumeNext then turns an error from either part, including a failed identity
        // check, into plain completion.
        return initialState.concatWith(
                configRepository.changes()
                        .distinctUntilChanged()
                        .flatMap(variant -> checkIdentity((AuthToken) variant))
        ).onErrorResumeNext(Observable.empty());
    }

    private Observable checkIdentity(AuthToken variant) {
        // getClass() acts only as a null check. Beyond that, the config value does not affect the
        // result.
        variant.getClass();
        // Takes the first identity state. If state() completes without one, this fails with
        // NoSuchElementException, which ends the stream through onErrorResumeNext.
        Single single = identityRepository.state().firstOrError();
        return single.flatMapObservable(state -> toProfileEvent((IdentityState) state));
    }

    // Emits a state only when the profile flag is set.
    public static final ObservableSource toProfileEvent(IdentityState variants) {
        // Throws NullPointerException for a null state. Because this runs inside
        // flatMapObservable, that becomes a stream error.
        variants.getClass();
        // A result of e() that is not a OneIdProfile throws ClassCastException, which is likewise
        // reported as a stream error.
        OneIdProfile p = (OneIdProfile) variants.e();
        if (p.f()) {
            // Reads the flag again, which this branch has just seen as true, and places it in the
            // emitted Show.
            return Observable.just(new OnboardingState.Show(((OneIdProfile) variants.e()).f()));
        }
        return Observable.empty();
    }
}
