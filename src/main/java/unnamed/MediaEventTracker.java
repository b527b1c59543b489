/*
 * Builds the set of event subscribers that forward media and network errors to a Datadog logger,
 * and reads from feature configuration the HTTP status codes that error reporting should disallow.
 * Each ActionFactory pairs an event class with the DatadogLogger type and a lambda that receives
 * the event, its EventContext2 and the logger. The playback and picture-in-picture handlers search
 * the context for the last DefaultFeatureContext and MediaPlayerContext to fill a nested
 * mediaSpecificAttributes map, writing unknown for any missing value. The status code source falls
 * back to the shared empty defaultResult when the variant is absent, blank, unparsable or fails to
 * load.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import com.evtetec.media.common.error.MediaException;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class MediaEventTracker {
   /**
    * Config with an empty status code list, used whenever no usable configuration is found; it is
    * assigned in the static initializer at the end of the class.
    */
   public static final NetworkErrorReporter.StatusCodeConfig defaultResult;

   public static NetworkErrorReporter.StatusCodeConfig invokeParser(Function1 parser, Object entry) {
      return (NetworkErrorReporter.StatusCodeConfig) parser.invoke(entry);
   }

   /**
    * These three handlers cast their untyped lambda arguments to the concrete event, context and
    * logger types and forward them to the matching track method; a mismatched argument throws
    * ClassCastException.
    */
   public static final ActionFactory createErrorHandler() {
      return new ActionFactory(SessionException.class, DatadogLogger.class, (event, eventContext, logger) -> trackErrorEvent((SessionException) event, (EventContext2) eventContext, (DatadogLogger) logger));
   }

   public static final ActionFactory createPipErrorHandler() {
      return new ActionFactory(PipError.class, DatadogLogger.class, (pipError, eventContext, logger) -> trackPipError((PipError) pipError, (EventContext2) eventContext, (DatadogLogger) logger));
   }

   public static final ActionFactory createFailureHandler() {
      return new ActionFactory(PlayerEvents.ExceptionEvent.class, DatadogLogger.class, (event, eventContext, logger) -> trackPlaybackFailure((PlayerEvents.ExceptionEvent) event, (EventContext2) eventContext, (DatadogLogger) logger));
   }

   public static final Courier createHttpStatusSource(CachedPageSource.WeightedSelector selector, Courier courier) {
      // The Maybe can complete without a value, which the chain below turns into defaultResult.
      Maybe source = selector.loadMaybe("datadog-https-errors-configuration-disallowed-status-codes");
      Function1 parser = entry -> parseDisallowedStatusCodes(courier, (FeatureConfigurationItem.Variant) entry);
      // Empty results become defaultResult, and onErrorReturnItem sits after map, so errors from
      // loading or from parsing are also replaced by defaultResult; the observable handed to
      // UnitBroadcaster emits a config instead of failing.
      return new UnitBroadcaster(courier, Objects.requireNonNull(source
         .map(entry -> invokeParser(parser, entry))
         .defaultIfEmpty(defaultResult)
         .onErrorReturnItem(defaultResult)
         .toObservable()));
   }

   // Parses the comma separated status codes; falls back to the default when the value is missing or blank.
   public static NetworkErrorReporter.StatusCodeConfig parseDisallowedStatusCodes(Courier courier, FeatureConfigurationItem.Variant entry) {
      // Stays null unless a non-blank string value parses fully, and a null config selects
      // defaultResult at the end.
      NetworkErrorReporter.StatusCodeConfig config = null;
      try {
         FeatureConfigurationItem.Variant.Value value = entry.getValue();
         FeatureConfigurationItem.Variant.Value.StringValue stringValue;
         // Only string values are read; any other variant value type leads to defaultResult.
         if (value instanceof FeatureConfigurationItem.Variant.Value.StringValue) {
            stringValue = (FeatureConfigurationItem.Variant.Value.StringValue) value;
         } else {
            stringValue = null;
         }
         if (stringValue != null) {
            if (StringsKt.isBlank(stringValue.getValue())) {
               stringValue = null;
            }
            if (stringValue != null) {
               // Example: "500, 503" splits into "500" and " 503", each is trimmed and parsed,
               // giving a config of [500, 503]; an empty piece, as in "500,,", trims to "" and
               // makes parseInt throw NumberFormatException.
               Iterable codes = (Iterable) StringsKt.split(stringValue.getValue(), new String[]{","}, false, 0);
               // Presizes the list to the piece count when codes is a Collection, else to 10.
               Collection statusCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes, 10));
               for (String code : (Iterable<String>) codes) {
                  statusCodes.add(Integer.parseInt(StringsKt.trim((CharSequence) code).toString()));
               }
               List frozenCodes = CollectionsKt.toList(statusCodes);
               config = new NetworkErrorReporter.StatusCodeConfig(frozenCodes);
            }
         }
      } catch (NumberFormatException e) {
         // One bad piece discards the whole list, not just that code; the failure is sent to the
         // courier as an AdLoadError and the method then returns defaultResult.
         courier.send(new AdLoadError("Failed to parse Datadog disallowed HTTP status configuration", e));
      }
      return config == null ? defaultResult : config;
   }

   public static final Set createEventSubscribers(ConnectivityMonitor monitor) {
      // One reporter is shared by all eight network-related subscribers below; it receives the
      // monitor's internetConnected as a method reference so it can query connectivity itself.
      NetworkErrorReporter reporter = new NetworkErrorReporter(monitor::internetConnected);
      ActionFactory[] subscribers = new ActionFactory[]{
         new ActionFactory(RequestErrorEvent.class, DatadogLogger.class, (event, eventContext, logger) -> {
            reporter.handleEvent((EventSink5) event, (EventContext2) eventContext, (DatadogLogger) logger);
            return Unit.INSTANCE;
         }),
         new ActionFactory(ResponseErrorEvent.class, DatadogLogger.class, (event, eventContext, logger) -> {
            reporter.handleEvent((EventSink5) event, (EventContext2) eventContext, (DatadogLogger) logger);
            return Unit.INSTANCE;
         }),
         new ActionFactory(AdBreaksFetchedEvent.class, DatadogLogger.class, (event, eventContext, logger) -> {
            reporter.handleEvent((EventSink5) event, (EventContext2) eventContext, (DatadogLogger) logger);
            return Unit.INSTANCE;
         }),
         new ActionFactory(StreamErrorEvent.class, DatadogLogger.class, (event, eventContext, logger) -> {
            reporter.handleEvent((EventSink5) event, (EventContext2) eventContext, (DatadogLogger) logger);
            return Unit.INSTANCE;
         }),
         new ActionFactory(AdLoadError.class, DatadogLogger.class, (event, eventContext, logger) -> {
            reporter.handleEvent((EventSink5) event, (EventContext2) eventContext, (DatadogLogger) logger);
            return Unit.INSTANCE;
         }),
         new ActionFactory(ReceiverStartedEvent.class, DatadogLogger.class, (event, eventContext, logger) -> {
            reporter.handleEvent((EventSink5) event, (EventContext2) eventContext, (DatadogLogger) logger);
            return Unit.INSTANCE;
         }),
         new ActionFactory(ReceiverFailureEvent.class, DatadogLogger.class, (event, eventContext, logger) -> {
            reporter.handleEvent((EventSink5) event, (EventContext2) eventContext, (DatadogLogger) logger);
            return Unit.INSTANCE;
         }),
         new ActionFactory(ErrorInfo2.class, DatadogLogger.class, (event, eventContext, logger) -> {
            reporter.handleEvent((EventSink5) event, (EventContext2) eventContext, (DatadogLogger) logger);
            return Unit.INSTANCE;
         }),
         createFailureHandler(),
         createPipErrorHandler(),
         createErrorHandler()
      };
      // The returned set holds the network subscribers plus the playback failure,
      // picture-in-picture and session handlers built by the factory methods above.
      return SetsKt.setOf(subscribers);
   }

   public static Unit trackPlaybackFailure(PlayerEvents.ExceptionEvent event, EventContext2 eventContext, DatadogLogger logger) {
      // The last DefaultFeatureContext and the last MediaPlayerContext in the context are used. Either
      // may be null, and then its fields become "unknown".
      Sequence analyticsEvents = SequencesKt.filter(CollectionsKt.asSequence(eventContext), SequenceMediaItemMatcher.INSTANCE);
      DefaultFeatureContext analyticsEvent = (DefaultFeatureContext) SequencesKt.lastOrNull(analyticsEvents);
      Sequence playerContexts = SequencesKt.filter(CollectionsKt.asSequence(eventContext), SequencePlaybackInfoMatcher.INSTANCE);
      MediaPlayerContext playerContext = (MediaPlayerContext) SequencesKt.lastOrNull(playerContexts);

      // failure carries isFatal, which also chooses the error or warning level below.
      Pair failure = PairFactory.of("failure", event.isFatal());
      Pair instrumentationCode = PairFactory.of("instrumentationCode", event.getSource());
      String pageName = StringNormalizer.normalize(analyticsEvent != null ? analyticsEvent.getPageName() : null);
      Pair pageNamePair = PairFactory.of("pageName", pageName == null ? "unknown" : pageName);
      Pair pipMode = PairFactory.of("pipMode", getPipModeName(playerContext));
      String origin = StringNormalizer.normalize(playerContext != null ? playerContext.getOrigin() : null);
      Pair originPair = PairFactory.of("origin", origin == null ? "unknown" : origin);
      String startType;
      // The assignment inside the condition reads the start type only when a player context
      // exists; a null type string also becomes unknown.
      if (playerContext == null || (startType = playerContext.getStartType().getType()) == null) {
         startType = "unknown";
      }
      Pair startTypePair = PairFactory.of("startType", startType);
      // Unlike the other attributes, stickyPlayer is a Boolean when known and the string unknown
      // otherwise.
      Pair stickyPlayer = PairFactory.of("stickyPlayer", playerContext != null ? Boolean.valueOf(playerContext.isStickyPlayer()) : "unknown");
      String videoId = StringNormalizer.normalize(analyticsEvent != null ? analyticsEvent.getContentId() : null);
      Pair videoIdPair = PairFactory.of("videoId", videoId != null ? videoId : "unknown");

      // Example: with neither context present, every value except failure and instrumentationCode
      // is unknown, and all eight sit under the single mediaSpecificAttributes key.
      Map attributes = MapsKt.mapOf(PairFactory.of("mediaSpecificAttributes", MapsKt.mapOf(
         new Pair[]{
            failure,
            instrumentationCode,
            pageNamePair,
            pipMode,
            originPair,
            startTypePair,
            stickyPlayer,
            videoIdPair
         }
      )));
      String message = buildFailureMessage(playerContext, event);
      // Fatal events are logged at error level and others at warning level, both with the
      // throwable and the same attributes.
      if (event.isFatal()) {
         logger.logError(message, event.getThrowable(), attributes);
      } else {
         logger.logWarning(message, event.getThrowable(), attributes);
      }

      return Unit.INSTANCE;
   }

   public static Unit trackErrorEvent(SessionException error, EventContext2 eventContext, DatadogLogger logger) {
      // Logs the message with the wrapped cause and the value 4 when a cause exists, otherwise
      // without a cause and with 6; eventContext is not used.
      if (error.getError() != null) {
         LoggerExtensions.log(logger, error.getMessage(), error.getError(), null, 4, null);
      } else {
         LoggerExtensions.log(logger, error.getMessage(), null, null, 6, null);
      }

      return Unit.INSTANCE;
   }

   public static Unit trackPipError(PipError pipError, EventContext2 eventContext, DatadogLogger logger) {
      // Uses the non-sequence matchers to find the last DefaultFeatureContext and
      // MediaPlayerContext; only pipMode and videoId are attached here.
      Sequence analyticsEvents = SequencesKt.filter(CollectionsKt.asSequence(eventContext), MediaItemMatcher.INSTANCE);
      DefaultFeatureContext analyticsEvent = (DefaultFeatureContext) SequencesKt.lastOrNull(analyticsEvents);
      Sequence playerContexts = SequencesKt.filter(CollectionsKt.asSequence(eventContext), PlaybackInfoMatcher.INSTANCE);
      Pair pipMode = PairFactory.of("pipMode", getPipModeName((MediaPlayerContext) SequencesKt.lastOrNull(playerContexts)));
      String videoId = StringNormalizer.normalize(analyticsEvent != null ? analyticsEvent.getContentId() : null);
      Map attributes = MapsKt.mapOf(PairFactory.of("mediaSpecificAttributes", MapsKt.mapOf(pipMode, PairFactory.of("videoId", videoId == null ? "unknown" : videoId))));
      String localizedMessage = pipError.getError().getLocalizedMessage();
      // A null localized message becomes an empty string, and picture-in-picture errors are logged
      // at error level regardless of cause.
      logger.logError(localizedMessage == null ? "" : localizedMessage, pipError.getError(), attributes);
      return Unit.INSTANCE;
   }

   public static final String requestUrlOf(HttpException exception) {
      return extractRequestUrl(exception);
   }

   public static final String extractRequestUrl(HttpException exception) {
      // Returns null when the exception carries no response; otherwise the URL of the raw request
      // behind that response.
      Response response = exception.response();
      if (response != null) {
         return response.raw().request().url().toString();
      }
      return null;
   }

   public static final String getPipModeName(MediaPlayerContext playerContext) {
      PipState state = playerContext != null ? playerContext.getPictureInPictureOrigin() : null;
      if (state == null) {
         return "unknown";
      }
      // NO_PIP maps to no_pip and the four other listed states report their own value string; any
      // unlisted constant reaches Unreachable.fail.
      switch (state) {
         case NO_PIP:
            return "no_pip";
         case MANUALLY_TRIGGERED:
         case AUTOMATICALLY_TRIGGERED:
         case PIP_WENT_TO_FULLSCREEN:
         case PIP_CLOSED:
            return state.getValue();
         default:
            Unreachable.fail();
            return null;
      }
   }

   public static final boolean isDmpError(MediaPlayerContext playerContext, PlayerEvents.ExceptionEvent event) {
      // An error counts as DMP when the player name is DMP, or else when the throwable is a
      // MediaException whose feature is DMP; a null context, non-MediaException or null feature is
      // a mismatch.
      if (!Equality.areEqual(playerContext != null ? playerContext.getPlayerName() : null, "DMP")) {
         Throwable throwable = event.getThrowable();
         MediaException mediaException;
         if (throwable instanceof MediaException) {
            mediaException = (MediaException) throwable;
         } else {
            mediaException = null;
         }
         if (!Equality.areEqual(mediaException != null ? mediaException.getFeature() : null, "DMP")) {
            return false;
         }
      }
      return true;
   }

   public static final String buildFailureMessage(MediaPlayerContext playerContext, PlayerEvents.ExceptionEvent event) {
      // Example: a DMP error with message "timeout" yields "DMP-MediaException: timeout", while a
      // non-DMP error with no message yields an empty string.
      String dmpPrefix = isDmpError(playerContext, event) ? "DMP-MediaException: " : "";
      String localizedMessage = event.getThrowable().getLocalizedMessage();
      return dmpPrefix.concat(localizedMessage != null ? localizedMessage : "");
   }

   static {
      defaultResult = new NetworkErrorReporter.StatusCodeConfig(CollectionsKt.emptyList());
   }
}
