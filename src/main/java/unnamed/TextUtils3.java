/*
 * Builds display strings from card tags by dropping blank entries and concatenating the rest.
 * joinTextsWith works on TextElement lists and joinNonBlankStrings on String lists. The
 * card-specific helpers pass an empty separator, so the kept items are joined with nothing between
 * them.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class TextUtils3 {

    public static boolean hasText(TextElement textElement) {
        String text = textElement.getText();
        // Null text and blank text both count as absent.
        return !(text == null || StringUtils.isBlank(text));
    }

    public static String textOf(TextElement textElement) {
        return textElement.getText();
    }

    public static boolean isNotBlank(String str) {
        return !StringUtils.isBlank(str);
    }

    public static final String joinTextsWith(String str, List list) {
        // Lazily filters and then maps the list, joined with str and no prefix, suffix or limit.
        // For example, texts a, null and b with separator , give a,b.
        return SequencesKt.joinToString(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence((Iterable) list), item -> hasText((TextElement) item)), item -> textOf((TextElement) item)), str, "", "", -1, "...", null);
    }

    public static final String joinNonBlankStrings(String str, List list) {
        return CollectionsKt.joinToString((Iterable) SequencesKt.toList(SequencesKt.filter(CollectionsKt.asSequence((Iterable) list), item -> isNotBlank((String) item))), str, "", "", -1, "...", null);
    }

    public static final String condensedDetailText(AdaptiveCardModel.GroupItem.Condensed condensed) {
        // For example, detail tags [A, blank, B] give AB, since the separator is empty.
        return joinNonBlankStrings("", condensed.getDetailTags());
    }

    public static final String enhancedDetailText(AdaptiveCardModel.GroupItem.Enhanced enhanced) {
        return joinNonBlankStrings("", enhanced.getDetailTags());
    }

    public static final String regularDetailText(AdaptiveCardModel.GroupItem.RegularCard regularCard) {
        return joinNonBlankStrings("", regularCard.getDetailTags());
    }

    public static final String enhancedMetadataText(AdaptiveCardModel.GroupItem.Enhanced enhanced) {
        return joinTextsWith("", enhanced.getMetadataTags());
    }

    public static final String regularMetadataText(AdaptiveCardModel.GroupItem.RegularCard regularCard) {
        return joinTextsWith("", regularCard.getMetadataTags());
    }
}
