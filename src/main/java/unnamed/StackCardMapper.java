/*
 * Maps one StackCard into a FeedLead.StandardLead wrapping a StackCardComponent2. Content, header,
 * body, footer and accessory are each mapped only when present, and each child slot keeps the
 * first FeedLead its ComponentMapper sequence yields, or null. Actions and fastcast updates are
 * mapped alongside, and the remaining component fields are filled with empty values.
 */
package unnamed;

import com.evtetec.api.unison.component.Updates;
import com.evtetec.api.unison.raw.practical.StackCard;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.functions.Function3;

public abstract class StackCardMapper {
    /**
     * In order for the composeable to have unique id's, this function requires the cardPosition in the set
     * of StackCards to be specified.
     */
    public static final FeedLead.StandardLead createCard(StackCard root, int cardPosition, PrismItemWidth itemWidth, Function3 fastcastKey, String fastcastPrefix, Updates updates) {

        // The key joins the card's hashCode and its position as decimal text, e.g. hash 1234 at
        // position 2 gives "12342", so the same card at different positions gets different keys.
        final String cardKey = String.format("%s%s", root.hashCode(), cardPosition);

        final ComponentContent mappedContent = root.getContent() != null ? ComponentMapper.componentContent(root.getContent()) : null;
        // Missing or unmappable content falls back to ImageSourceNone, so the component's content
        // is never null.
        final ComponentContent content = mappedContent != null ? mappedContent : ComponentContent.ImageSourceNone.INSTANCE;
        // A header sequence that yields nothing leaves the header null, just like an absent
        // header; body, footer and accessory below follow the same rule.
        final FeedLead header = root.getHeader() != null ? (FeedLead) SequencesKt.firstOrNull(ComponentMapper.childSequenceDefaults(root.getHeader(), itemWidth, fastcastKey, fastcastPrefix, cardPosition, null, null, null,null, null, 496, null)) : null;
        final FeedLead body = root.getBody() != null ? (FeedLead) SequencesKt.firstOrNull(ComponentMapper.childSequenceDefaults(root.getBody(), itemWidth, fastcastKey, fastcastPrefix, cardPosition, null, null, null,null, null, 496, null)) : null;
        final FeedLead footer = root.getFooter() != null ? (FeedLead) SequencesKt.firstOrNull(ComponentMapper.childSequenceDefaults(root.getFooter(), itemWidth, fastcastKey, fastcastPrefix, cardPosition, null, null, null,null, null, 496, null)) : null;
        final FeedLead accessory = root.getAccessory() != null ? (FeedLead) SequencesKt.firstOrNull(ComponentMapper.childSequenceDefaults(root.getAccessory(), itemWidth, fastcastKey, fastcastPrefix, cardPosition, null, null, null, null, null, 496, null)) : null;

        final Actions2 actions = root.getActions() != null ? CardActionMapper.toCardAction(root.getActions()) : null;
        final FastcastMessage fastcastMessage = ComponentMapper.mapUpdatesDefaults(updates, null, null, 3, null);
        final StackCardComponent2 stackCardComponent = new StackCardComponent2(cardKey, content, "", header, body, accessory, footer, actions, MapsKt.emptyMap(), fastcastMessage, CollectionsKt.emptyList());
        return new FeedLead.StandardLead(stackCardComponent, MapsKt.emptyMap(), MapsKt.emptyMap());
    }
}
