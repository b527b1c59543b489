package unnamed;

import com.evtetec.api.unison.raw.componentfeed.Card;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapts mapCardByType to a one-argument function so that card lists can map each card
 * through it.
 */
public final class CardDataFunction extends FunctionReferenceImpl implements Function1 {
    public static final CardDataFunction INSTANCE = new CardDataFunction();

    public CardDataFunction() {
        super(1, CardMappingKt.class, "mapCardByType",
                "mapCardByType(Lcom/evtetec/api/unison/raw/componentfeed/Card;ILjava/util/List;Ljava/util/Map;Lcom/evtetec/api/unison/component/Updates;)Lunnamed/FeedLead$CardLead;", 1);
    }

    public final FeedLead.CardLead toCardData(Card p1) {
        // Every card gets index 0, no module states, no component actions and no updates.
        return CardMappingKt.mapCardByType(p1, 0, CollectionsKt.emptyList(), MapsKt.emptyMap(), null);
    }

    @Override
    public Object invoke(Object o) {
        return toCardData((Card) o);
    }
}
