/*
 * Loads a layout remotely in two chained steps. First lookupSource resolves the given id; then the
 * player API fetches the layout for the resolved id with the supplied map. The response is
 * converted to a Layout of standard type, whose lead comes from a card header when one exists and
 * whose sections come from the shared section mapper. Nothing is fetched until the returned Single
 * is subscribed.
 */
package unnamed;

import com.evtetec.api.unison.ExtendedPlayerApi;
import com.evtetec.api.unison.component.CardComponent;
import com.evtetec.api.unison.entity.layout.EntityLayout;
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Map;

public final class LayoutLoader extends LayoutFetcher {

    public final LookupSource lookupSource;

    public final ExtendedPlayerApi playerApi;

    @Override
    public Single fetchRemote(String id, Map map) {
        Single resolvedIds = this.lookupSource.fetchSingle(id);
        // flatMap issues the layout request only after the lookup emits an id; an error from the
        // lookup propagates and the request is skipped.
        Single responses = resolvedIds.flatMap(resolvedId -> fetchLayout(this, map, (String) resolvedId));
        return responses.map(response -> toModel(this, (EntityLayoutResponse) response));
    }

    public LayoutLoader(LookupSource lookupSource, ExtendedPlayerApi playerApi) {
        this.lookupSource = lookupSource;
        this.playerApi = playerApi;
    }

    public static SingleSource fetchLayout(LayoutLoader loader, Map map, String id) {
        // A null query map is replaced with MapUtils.emptyMap() before the API call.
        if (map == null) {
            map = MapUtils.emptyMap();
        }
        return loader.playerApi.layout(id, map);
    }

    public static Layout toModel(LayoutLoader loader, EntityLayoutResponse response) {
        return loader.toLayoutModel(response.getLayout());
    }

    private Layout toLayoutModel(EntityLayout layout) {
        // Mask 15 leaves all four optional mapper arguments at their defaults, matching the four
        // null placeholders.
        return new Layout(layout.getId(), Layout.LayoutType.STANDARD, buildLead(layout), SectionMapperKt.mapLayoutSections$default(layout, null, null, null, null, 15, null));
    }

    public final FeedLead buildLead(EntityLayout layout) {
        Component header = layout.getHeader();
        // A missing header, or a header that safeCast does not resolve to a CardComponent, leaves
        // the layout with a null lead.
        if (header != null) {
            CardComponent card = (CardComponent) CastUtil.safeCast(header, ClassRefs.kotlinClass(CardComponent.class));
            if (card != null) {
                // Mask 7 defaults the three optional arguments after the card, while the card's
                // refresh value is passed explicitly.
                return CardMappingKt.mapCardByType$default(card.getData().getCard(), 0, null, null, card.getRefresh(), 7, null);
            }
        }
        return null;
    }
}
