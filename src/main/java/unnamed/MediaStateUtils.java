/*
 * Reads a feed lead's detail as a CardData element: one method returns it, or null when the detail
 * is another kind; another casts it unconditionally; withFirstImage rebuilds the card's first
 * Action and hands it to a callback wrapped in a ComponentAction.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.net.Uri;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public abstract class MediaStateUtils {
  public static final AdaptiveCardModel.Element2.CardData asPlayableItem(FeedLead feedLead) {
    AdaptiveCardModel detail = feedLead.detail();
    return (detail instanceof AdaptiveCardModel.Element2.CardData) ? (AdaptiveCardModel.Element2.CardData) detail : null;
  }

  public static final AdaptiveCardModel.Element2.CardData requirePlayableItem(FeedLead feedLead) {
    AdaptiveCardModel detail = feedLead.detail();
    // Throws ClassCastException when the detail is not CardData; a null detail passes through as
    // null.
    return (AdaptiveCardModel.Element2.CardData) detail;
  }

  public static final void withFirstImage(FeedLead feedLead, Function1 consumer) {
    Iterable actions = (Iterable) ((AdaptiveCardModel.Element2.CardData) feedLead.detail()).getActions();
    ArrayList directs = new ArrayList();

    for (Object element : actions) {
      if (element instanceof ComponentAction.Action) {
        directs.add(element);
      }
    }

    ComponentAction.Action directAction = (ComponentAction.Action) CollectionsKt.firstOrNull(directs);
    // The callback runs only when the card's actions contain at least one Action.
    if (directAction == null) {
      return;
    }

    String title = directAction.getTitle();
    // A missing title falls back to the card's primary text, which may itself be null, so the new
    // action can carry a null title.
    if (title == null) {
      LabelModel text = ElementAccessors.getPrimaryText((AdaptiveCardModel.Element2.CardData) feedLead.detail());
      title = text != null ? text.getText() : null;
    }
    Uri uri = directAction.getUri();
    ComponentAction.Action action = new ComponentAction.Action(title, uri);
    consumer.invoke(new ComponentAction(action, feedLead, null));
  }
}
