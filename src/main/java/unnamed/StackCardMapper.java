package unnamed;

import com.evtetec.api.unison.component.Updates;
import com.evtetec.api.unison.raw.practical.StackCard;

import kotlin.jvm.functions.Function3;

public abstract class StackCardMapper {
    /**
     * In order for the composeable to have unique id's, this function requires the cardPosition in the set
     * of StackCards to be specified.
     */
    public static final FeedLead.StandardLead createCard(StackCard root, int cardPosition, PrismItemWidth itemWidth, Function3 fastcastKey, String fastcastPrefix, Updates updates) {

        // The key is the root's hash code followed by the position, e.g. hash 123 and position 4
        // give "1234", so equal cards at different positions get different keys.
        final String cardKey = String.format("%s%s", root.hashCode(), cardPosition);

        final CardContent mappedContent = root.getContent() != null ? ComponentMapper.toContentType(root.getContent()) : null;
        // Missing or unmappable content falls back to ImageSourceNone, so content is never null.
        final CardContent content = mappedContent != null ? mappedContent : CardContent.ImageSourceNone.INSTANCE;
        // Each slot keeps only the first mapped lead; a missing part, or one that maps to nothing,
        // stays null.
        final FeedLead header = root.getHeader() != null ? (FeedLead)SequenceUtils.firstOrNull(ComponentMapper.mapComponent(root.getHeader(), itemWidth, fastcastKey, fastcastPrefix, cardPosition, null, null, null,null, null, 496, null)) : null;
        final FeedLead body = root.getBody() != null ? (FeedLead)SequenceUtils.firstOrNull(ComponentMapper.mapComponent(root.getBody(), itemWidth, fastcastKey, fastcastPrefix, cardPosition, null, null, null,null, null, 496, null)) : null;
        final FeedLead footer = root.getFooter() != null ? (FeedLead)SequenceUtils.firstOrNull(ComponentMapper.mapComponent(root.getFooter(), itemWidth, fastcastKey, fastcastPrefix, cardPosition, null, null, null,null, null, 496, null)) : null;
        final FeedLead accessory = root.getAccessory() != null ? (FeedLead)SequenceUtils.firstOrNull(ComponentMapper.mapComponent(root.getAccessory(), itemWidth, fastcastKey, fastcastPrefix, cardPosition, null, null, null, null, null, 496, null)) : null;

        final Actions2 actions = root.getActions() != null ? ActionsMapper.map(root.getActions()) : null;
        // Updates are mapped whether or not the card has any other parts.
        final FastcastMessage fastcastMessage = ComponentMapper.mapUpdates(updates, null, null, 3, null);
        final StackCardComponent2 stackCardComponent = new StackCardComponent2(cardKey, content, null, header, body, accessory, footer, actions, null, fastcastMessage, null, 1284, null);
        // Every card is returned wrapped as a standard feed lead.
        return new FeedLead.StandardLead(stackCardComponent, null, null, 6, null);
    }
}
