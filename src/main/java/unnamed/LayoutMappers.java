/*
 * Converts an EntityLayout into a Layout model of type STANDARD. Sections come from
 * SectionMapperKt, which calls createSection for each component along with its position and keys.
 * A card summary is built from the header only when the header is a CardComponent, and otherwise
 * it is null. The id, type, summary and sections are then assembled into the Layout.
 */
package unnamed;

import com.evtetec.api.unison.component.CardComponent;
import com.evtetec.api.unison.entity.layout.EntityLayout;

import java.util.List;

public abstract class LayoutMappers {
    public static final Layout toLayoutModel(EntityLayout entityLayout) {
        return buildLayoutModel(entityLayout);
    }

    public static final Layout buildLayoutModel(EntityLayout entityLayout) {
        // The lambda casts the callback's boxed arguments for createSection; a null position would
        // throw NullPointerException when it is unboxed to int.
        List sections = SectionMapperKt.mapLayoutSections$default(entityLayout, null,
                (component, position, keys) -> createSection((Component) component, (Integer) position, (List) keys),
                null, null, 13, null);
        return new Layout(entityLayout.getId(), Layout.LayoutType.STANDARD, buildCardSummary(entityLayout), sections);
    }

    /**
     * A null component or keys list throws NullPointerException before mapping; index is forwarded
     * unchanged to FeedComponentMapper.
     */
    public static FeedLead createSection(Component component, int index, List keys) {
        component.getClass();
        keys.getClass();
        return FeedComponentMapper.mapComponent(component, index, keys);
    }

    public static final FeedLead buildCardSummary(EntityLayout entityLayout) {
        CardComponent cardComponent;
        Component header = entityLayout.getHeader();
        // Returns null in two cases: when there is no header, and when safeCast finds that the
        // header is not a CardComponent.
        if (header == null || (cardComponent = (CardComponent) CastUtil.safeCast(header, ClassRefs.kotlinClass(CardComponent.class))) == null) {
            return null;
        }
        // Maps the card carried in the header's data and passes along the component's refresh
        // value.
        return CardMappingKt.mapCardByType$default(cardComponent.getData().getCard(), 0, null, null, cardComponent.getRefresh(), 7, null);
    }
}
