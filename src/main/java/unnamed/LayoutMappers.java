package unnamed;

import com.evtetec.api.unison.component.CardComponent;
import com.evtetec.api.unison.entity.layout.EntityLayout;

import java.util.List;

public abstract class LayoutMappers {
    public static final FeedLead toLayoutModel(EntityLayout entityLayout) {
        return buildLayoutModel(entityLayout);
    }

    public static final FeedLead buildLayoutModel(EntityLayout entityLayout) {
        List sections = SectionMapperKt.mapSections(entityLayout, null,
                (component, position, keys) -> createSection((Component) component, (Integer) position, (List) keys),
                null, null, 13, null);
        // A null summary from buildCardSummary is passed straight through, so the card may be
        // null.
        return new FeedLead(entityLayout.getId(), null, buildCardSummary(entityLayout), sections, 2, null);
    }

    public static FeedItem createSection(Component component, int index, List keys) {
        component.getClass();
        keys.getClass();
        return FeedComponentMapper.map(component, index, keys);
    }

    public static final FeedItem buildCardSummary(EntityLayout entityLayout) {
        CardComponent cardComponent;
        Component header = entityLayout.getHeader();
        // Returns null when there is no header or when the header is not a CardComponent. The cast
        // and assignment run only for a non-null header.
        if (header == null || (cardComponent = (CardComponent) cardExt.asType(header, ClassRefs.kotlinClassOf(CardComponent.class))) == null) {
            return null;
        }
        return CardFactory.create(cardComponent.getData().getContent(), cardComponent.getRefresh());
    }
}
