/*
 * Maps a FeedState to an Observable of ViewState. In the second state, Empty2 is emitted first.
 * Then, for each distinct card event, the first identity state is read, and if the profile check
 * is true, Idle is emitted while a boolean preference marks onboarding as complete. Errors in that
 * chain end it quietly. The fourth state writes the preference directly, the first and third
 * states emit Loaded and Failed, and any other state calls Unreachable.fail.
 */
package unnamed;

import android.content.SharedPreferences;

import com.evtetec.identity.core.IdentityState;
import com.evtetec.identity.oneid.OneIdProfile;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingNavigation implements ActionHandler {
   public final SharedPreferences prefs;
   public final AuthClient authClient;
   public final CardEventStream eventStream;

   public OnboardingNavigation(SharedPreferences prefs, AuthClient authClient, CardEventStream eventStream) {
      super();
      this.prefs = prefs;
      this.authClient = authClient;
      this.eventStream = eventStream;
   }

   private final Observable observeOnboarding() {
      Observable onceReady = Observable.just(ViewState.Empty2.INSTANCE);
      // distinctUntilChanged drops back-to-back equal events, so repeating the same card event
      // does not start another identity lookup.
      Observable deduped = this.eventStream.events().distinctUntilChanged();
      Function1 promote = value -> onCardEvent(this, (CardEvent) value);
      // concatWith makes Empty2 come out before any result driven by an event. flatMap lets
      // lookups for separate events overlap, and their results can interleave.
      Observable combined = onceReady.concatWith(deduped.flatMap(value -> invokeForEvent(promote, value)));
      // Any error, such as firstOrError finding no identity state, turns into plain completion
      // instead of an error signal.
      return combined.onErrorResumeNext(Observable.empty());
   }

   @Override
   public Observable observe(ActionEvent event) {
      // An event that is not a FeedState throws ClassCastException here, when observe is called.
      return this.handleState((FeedState)event);
   }

   public Observable handleState(FeedState state) {
      if (state instanceof FeedState.SecondState) {
         return this.observeOnboarding();
      } else if (state instanceof FeedState.FirstState) {
         return RxConversions.toObservable(ViewState.Loaded.INSTANCE);
      } else if (state instanceof FeedState.ThirdState) {
         return RxConversions.toObservable(ViewState.Failed.INSTANCE);
      } else if (state instanceof FeedState.FourthState) {
         Observable finished = this.finishOnboarding();
         return finished;
      } else {
         Unreachable.fail();
         return null;
      }
   }

   public final Observable finishOnboarding() {
      Observable onStart = Observable.just(ViewState.Idle.INSTANCE);
      Function1 perform = value -> markOnboardingComplete$lambda(this, (ViewState) value);

      // The preference is written in doOnNext when Idle is emitted, so each subscription writes it
      // once more.
      return onStart.doOnNext(value -> applyToSupplied$lambda(perform, value));
   }

   public static Unit markOnboardingComplete$lambda(OnboardingNavigation navigation, ViewState viewState) {
      SharedPreferences.Editor editor = navigation.prefs.edit();
      editor.putBoolean("com.evtetec.abcnews.bootstrap.AbcBootstrapOnExitNavigationFunctionFactory.onboardingInterestsSelectionComplete", true);
      // apply updates the in-memory preferences at once and writes them to disk in the background.
      editor.apply();
      return Unit.INSTANCE;
   }

   public static void applyToSupplied$lambda(Function1 function, Object value) {
      function.invoke(value);
   }

   // Waits for the current identity state before deciding whether onboarding can finish.
   public static ObservableSource onCardEvent(OnboardingNavigation navigation, CardEvent event) {
      // firstOrError takes only the current identity state; if the auth stream completes empty,
      // the result is an error.
      Single single = navigation.authClient.state().firstOrError();
      Function1 function = value -> checkProfile$lambda(navigation, (IdentityState) value);
      return single.flatMapObservable(value -> invokeForState(function, value));
   }

   public static ObservableSource invokeForEvent(Function1 function, Object value) {
      return (ObservableSource) function.invoke(value);
   }

   public static ObservableSource checkProfile$lambda(OnboardingNavigation navigation, IdentityState state) {
      return checkProfile(navigation, state);
   }

   public static final ObservableSource checkProfile(OnboardingNavigation navigation, IdentityState state) {
      // When the profile check is false, the event produces no emission and the onboarding stream
      // stays open.
      if (((OneIdProfile) state.e()).f()) {
         return navigation.finishOnboarding();
      }
      return Observable.empty();
   }

   public static final ObservableSource invokeForState(Function1 function, Object value) {
      return (ObservableSource) function.invoke(value);
   }
}
