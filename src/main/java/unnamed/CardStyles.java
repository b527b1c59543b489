/*
 * Checks whether a card model carries any of three tags that mark it as a lead card.
 */
package unnamed;

/** Helper functions for card styles */
public abstract class CardStyles {
  public static final boolean isLeadCard(AdaptiveCardModel card) {
    return (card.getTags().contains("style:stackedHero"))
        || (card.getTags().contains("style:leadCard"))
        || (card.getTags().contains("style:takeover:lead"));
  }
}
