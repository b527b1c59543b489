/*
 * Logs a social_click analytics event when a card click targets a VerticalVideo2 card with a URI
 * whose host names a social action. socialActionForUri maps the hosts share, addBookmark and
 * removeBookmark to an action type. createHandler registers handleSocialClick as an ActionFactory
 * for CardClickEvent with a VisionEventForwarder.
 */
package unnamed;

import kotlin.collections.MapsKt;
import android.net.Uri;

import kotlin.Unit;

public abstract class SocialClickHandler {
    public static Unit handleSocialClick(CardClickEvent event, EventContext2 context, VisionEventForwarder analyticsInterface) {
        event.getClass();
        context.getClass();
        analyticsInterface.getClass();
        CardModel card = event.getCardState().getCard();
        Uri uri = event.getUri();
        String title = null;
        // A null URI, a host with no mapped action, or a card other than VerticalVideo2 skips
        // logging.
        String socialActionForUri = uri != null ? socialActionForUri(uri) : null;
        if ((card instanceof CardModel.Component.VerticalVideo2) && socialActionForUri != null) {
            TextElement primaryText = ElementAccessors.getPrimaryText((CardModel.Component.AdaptiveCardBody) card);
            if (primaryText != null) {
                title = primaryText.getText();
            }
            // A missing primary text is sent as an empty title, so each logged event carries all
            // three keys.
            analyticsInterface.logEvent("social_click", MapsKt.mapOf(PairFactory.pair("social_content_id", ((CardModel.Component.VerticalVideo2) card).getId()), PairFactory.pair("social_content_title", title == null ? "" : title), PairFactory.pair("social_action_type", socialActionForUri)));
        }
        return Unit.INSTANCE;
    }

    /**
     * Checks the host's hash code first and then confirms the exact host with equals; both
     * bookmark hosts map to save, and any other host, including null, gives null.
     */
    public static final String socialActionForUri(Uri uri) {
        String host = uri.getHost();
        if (host != null) {
            int hashCode = host.hashCode();
            if (hashCode != 109400031) {
                if (hashCode != 410926554) {
                    if (hashCode == 1031098615 && host.equals("addBookmark")) {
                        return "save";
                    }
                } else if (host.equals("removeBookmark")) {
                    return "save";
                }
            } else if (host.equals("share")) {
                return "share";
            }
        }
        return null;
    }

    public static final ActionFactory createHandler() {
        return new ActionFactory(CardClickEvent.class, VisionEventForwarder.class, (event, context, analyticsInterface) -> handleSocialClick((CardClickEvent) event, (EventContext2) context, (VisionEventForwarder) analyticsInterface));
    }
}
