/*
 * Combines three streams into TaggedItem values: the items from observableProvider, a consent
 * status stream and the fetched experiments. observeState builds each stream, then combineLatest
 * calls buildState with the latest value from each, together with the fixed strings and
 * namedItem's name. wrapObservable hands a resulting stream to a new UnitBroadcaster.
 */
package unnamed;

import com.evtetec.experiments.api.model.Experiments;
import com.evtetec.libmarketingprivacy.OneTrustConsentManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class ExperimentStateFactory {

  public static TaggedItem buildState(
      final NamedItem namedItem,
      final String appVersion,
      final String loggedInState,
      final String loyaltyPillProfile,
      final String uaTags,
      final Set regionFlags,
      final PlaybackSettings2 settings,
      final Experiments experiments) {
      // Only the experiment list is transformed; every other value is passed through as given.
      return new TaggedItem(
          regionFlags,
          namedItem.getName(),
          settings,
          appVersion,
          loggedInState,
          loyaltyPillProfile,
          uaTags,
          ExperimentConverter.convert(experiments.getExperiments()));
  }

  public static final Observable<TaggedItem> observeState(
      final ObservableProvider observableProvider,
      final NamedItem namedItem,
      final ExperimentsProvider experimentsProvider,
      final OneTrustConsentManager oneTrustConsentManager,
      final String appVersion,
      final String loggedInState,
      final String loyaltyPillProfile,
      final String uaTags) {
    var configs = observableProvider
        .observeItems();
    // Errors are replaced by the ErrorStateHolder default, so this stream completes with that item
    // instead of failing the combined stream.
    var regionFlags = RxTimers.composeTimer(oneTrustConsentManager.observeStatus(), ErrorStateHolder.getDefault(), 5L, TimeUnit.SECONDS)
        .onErrorReturnItem(ErrorStateHolder.getDefault());
    var experimentData = experimentsProvider
        .fetchExperiments()
        .toObservable();
    // Arguments bind by position: observeItems supplies the Set, the consent stream supplies the
    // PlaybackSettings2 and experimentData supplies the third. Nothing is emitted until all three
    // streams have produced a value.
    return Observable.combineLatest(
        configs,
        regionFlags,
        experimentData,
        (Function3<
                Set, PlaybackSettings2, Experiments, TaggedItem>)
            (regionFlags2, settings, experiments) ->
                buildState(
                    namedItem,
                    appVersion,
                    loggedInState,
                    loyaltyPillProfile,
                    uaTags,
                    regionFlags2,
                    settings,
                    experiments));
  }

  public static final Courier wrapObservable(final PlayerEventHandler playerStateEmitter, Observable<TaggedItem> observable) {
    return new UnitBroadcaster(playerStateEmitter, observable);
  }
}
