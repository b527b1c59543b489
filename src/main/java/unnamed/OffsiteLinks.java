/*
 * Logs an analytics event when the user interacts with an offsite link, and tags the destination
 * as internal or external. createHandler wraps logOffsiteInteraction in an ActionFactory
 * registered for OffsiteLinkInteraction and EventSink. createHandlers returns a set holding just
 * that handler. For each interaction, classifyUrl checks the URL and extracts its host. It then
 * passes that host to matchHost together with the list of hosts loaded from string resources.
 */
package unnamed;

import android.net.Uri;
import android.webkit.URLUtil;

import java.util.Set;

import kotlin.Unit;

public abstract class OffsiteLinks {
   public static Unit logOffsiteInteraction(ResourceStrings strings, OffsiteLinkInteraction onOffsiteLinkInteraction, EventContext2 eventContext, EventSink eventSink) {
      // These getClass calls act as null checks, so a null argument throws NullPointerException
      // before any event is logged.
      onOffsiteLinkInteraction.getClass();
      eventContext.getClass();
      eventSink.getClass();
      // The event carries four parameters, one of them the internal/external/empty classification.
      // The trailing null and mask 8 leave the remaining optional argument at its default.
      AnalyticsParamsKt.logEvent$default(eventSink, "offsite interaction", eventContext, MapUtils2.mapOf(PairFactory.of("event_detail", "offsite"), PairFactory.of("placement", onOffsiteLinkInteraction.getPlacement()), PairFactory.of("destination_url", onOffsiteLinkInteraction.getDestinationUrl()), PairFactory.of("weblink_type", classifyUrl(strings, onOffsiteLinkInteraction.getDestinationUrl()))), null, 8, null);
      return Unit.INSTANCE;
   }

   // Empty when the URL is invalid or has no host.
   public static final String classifyUrl(ResourceStrings strings, String url) {
      if (URLUtil.isValidUrl(url)) {
         // The host list is read again from resources on each call rather than cached.
         String[] array = strings.getStringArray2(ArrayResourceIds.web_link_hosts);
         String host = Uri.parse(url).getHost();
         if (host != null) {
            return matchHost(array, host);
         }
      }

      return "";
   }

   public static final String matchHost(String[] hosts, String host) {
      String matched = null;
      // Returns at the first entry the contains check accepts, so list order decides nothing
      // beyond match or no match.
      for (String candidate : hosts) {
         if (StringUtils.contains(host, candidate, false, 2, null)) {
            matched = candidate;
            break;
         }
      }

      // An empty host list can never match, so every valid URL with a host is then classified as
      // external.
      return matched != null ? "internal" : "external";
   }

   public static final ActionFactory createHandler(ResourceStrings resources) {
      // The resources are checked for null once here, before the lambda captures them for later
      // interactions.
      resources.getClass();
      return new ActionFactory(OffsiteLinkInteraction.class, EventSink.class,
            (interaction, context, sink) -> logOffsiteInteraction(resources, (OffsiteLinkInteraction) interaction, (EventContext2) context, (EventSink) sink));
   }

   public static final Set createHandlers(ResourceStrings resources) {
      resources.getClass();
      return SetUtilsKt.setOf(createHandler(resources));
   }

}
