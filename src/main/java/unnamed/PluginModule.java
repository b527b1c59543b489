/*
 * Module that builds the sets of trackers, handlers and subscribers used for event processing.
 * Most sets come from static factory calls combined with SetExtensions.plus and plusAll.
 * provideAllSets needs a mapper function and resource strings, while provideInstalledSets draws on
 * the application and the event config of an AppComponent3. provideToSequenceMapper supplies a
 * function that turns an EventContext2 into a Sequence through toSequence.
 */
package unnamed;

import android.app.Application;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class PluginModule {
   public final Set provideDefaultSet() {
      // The default contribution is empty.
      return SetUtils.emptySet();
   }

   public final Set provideAllSets(Function1 mapper, ResourceStrings strings) {
      // getClass calls act as null checks, failing with NullPointerException before any set is
      // built.
      mapper.getClass();
      strings.getClass();
      // Twelve nested plusAll calls fold thirteen groups in order, starting from AnalyticsEvents2
      // and ending with ModuleTrackingKt; only the player bindings and mapped trackers use the
      // mapper, and only the offsite links use the strings.
      return SetExtensions.plusAll(SetExtensions.plusAll(SetExtensions.plusAll(SetExtensions.plusAll(SetExtensions.plusAll(SetExtensions.plusAll(SetExtensions.plusAll(SetExtensions.plusAll(SetExtensions.plusAll(SetExtensions.plusAll(SetExtensions.plusAll(SetExtensions.plusAll(AnalyticsEvents2.allTrackers(), LaunchInteractions.createListeners()), BaseTrackers.allTrackers()), InteractionsKt.allTrackers()), PlayerAnalyticsBindingsKt.allBindings(mapper)), MappedTrackers.allTrackers(mapper)), OffsiteLinks.createHandlers(strings)), AnalyticsEvents3.allHandlers()), CommonHandlers.allHandlers()), ContentViewTracker.createHandlers()), AdditionalHandlers.allHandlers()), AgeVerificationAnalytics.ageVerificationTriggers()), ModuleTrackingKt.getEventHandlers());
   }

   public final Function1 provideToSequenceMapper() {
      // The argument is cast to EventContext2, so any other type fails with ClassCastException
      // when the function runs.
      return (context) -> {
         return toSequence((EventContext2)context);
      };
   }

   public final Set provideInstalledSets(Application application, AppComponent3 component) {
      application.getClass();
      component.getClass();
      // Media event subscribers are built from the component's event config, so the component must
      // already provide one.
      Set sets = SetExtensions.plusAll(CoreSubscribers.create(), MediaEventTracker.createEventSubscribers(component.getEventConfig()));
      sets = SetExtensions.plusAll(sets, ApplicationSubscribers.create(application));
      // The age gate reporter goes in through plus where its neighbours use plusAll.
      sets = SetExtensions.plus(sets, AgeGatingReporter.createAgeGateReporter());
      return SetExtensions.plusAll(sets, PlatformSubscribers.create());
   }

   public final Set provideCoreSets() {
      // Click handler groups come first, then the social handler, and the fallback handler is
      // added last.
      Set sets = SetExtensions.plus(SetExtensions.plus(SetExtensions.plusAll(BaseClickHandlers.create(), ExtraClickHandlers.create()), SocialClickHandler.createHandler()), FallbackClickHandler.createHandler());
      return sets;
   }

   public static Sequence toSequence(EventContext2 context) {
      context.getClass();
      return EventSequences.fromContext(context);
   }
}
