package unnamed;

import com.evtetec.api.unison.raw.componentfeed.Card;

import kotlin.jvm.functions.Function1;

/**
 * Adapts toComponentDataCard to a one-argument function so that card lists can map each card
 * through it.
 */
public final class CardDataFunction extends FunctionReferenceBase implements Function1 {
    public static final CardDataFunction INSTANCE = new CardDataFunction();

    public CardDataFunction() {
        super(1, CardMappingKt.class, "toComponentDataCard",
                "toComponentDataCard(Lcom/evtetec/api/unison/raw/componentfeed/Card;ILjava/util/List;Ljava/util/Map;Lcom/evtetec/api/unison/component/Updates;)Lcom/evtetec/prism/card/ComponentData$Card;", 1);
    }

    public final FeedLead.CardLead toCardData(Card p1) {
        // Every card gets index 0, and mask 15 lets the remaining arguments take their defaults.
        return CardMappingKt.toComponentDataCard(p1, 0, null, null, null, 15, null);
    }

    @Override
    public Object invoke(Object o) {
        return toCardData((Card) o);
    }
}
