package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.text.Regex;

/**
 * Utility object for formatting relative time strings with styling.
 */
public abstract class RelativeTimeFormatter {

    // Regex pattern for matching relative time strings (e.g., "2 hours ago").
    public static final Regex relativeTimeRegex = new Regex("(\\d+)\\s+(hour|hours|minute|minutes)\\s+ago");

    /**
     * Checks if a string is not blank.
     *
     * @param text The string to check.
     * @return True if the string is not blank, false otherwise.
     */
    public static boolean isNotBlank(String text) {
        return !StringUtils.isBlank(text);
    }

    /**
     * Styles a relative time string if it represents a recent time.
     *
     * @param textColor The color to apply to a recent time.
     * @param text The relative time string.
     * @return AnnotatedString with style applied for recent times.
     */
    public static AnnotatedString styleRelativeTime(long textColor, String text) {
        if (isRecent(text)) {
            // Create an AnnotatedString builder and apply style to recent time strings.
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            int pushStyle = builder.pushStyle(new SpanStyle(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null));
            try {
                builder.append(text);
                Unit unit = Unit.INSTANCE;
            } finally {
                builder.pop(pushStyle);
            }
            return builder.toAnnotatedString();
        }
        return new AnnotatedString(text, null, 2, null);
    }

    /**
     * Maps a sequence of strings to AnnotatedStrings with recent relative times styled.
     *
     * @param sequence  Sequence of strings to be styled.
     * @param textColor The color to apply to the relative time.
     * @return Sequence of AnnotatedString styled for relative times.
     */
    public static final Sequence styleSequence(Sequence sequence, long textColor) {
        return CollectionUtils.map(sequence, text -> styleRelativeTime(textColor, (String) text));
    }

    /**
     * Drops blank strings, styles relative times, and joins the rest into an AnnotatedString.
     *
     * @param list      List of strings to be joined.
     * @param str       String to be used as a separator.
     * @param textColor Color to be applied to the relative time.
     * @return AnnotatedString containing the joined and styled strings.
     */
    public static final AnnotatedString joinStyledTexts(List list, String str, long textColor) {
        return joinWithDefaultSeparators((Iterable) CollectionUtils.toList(styleSequence(
                CollectionUtils.filter(CollectionsKt.asSequence(list), text -> isNotBlank((String) text)), textColor)),
                new AnnotatedString(str, null, 2, null), null, null, 6, null);
    }

    /**
     * Determines if a relative time string represents a recent time.
     *
     * @param text The relative time string.
     * @return True if the time is recent, false otherwise.
     */
    public static final boolean isRecent(String text) {
        RegexMatch match = Regex.find$default(relativeTimeRegex, text, 0, 2, null);
        if (match == null) {
            return StringUtils.contains(text, "Just Now", false, 2, null);
        }
        Integer x = LongParser.toIntOrNull((String) match.getGroupValues().get(1));
        String str = (String) match.getGroupValues().get(2);
        if (StringUtils2.startsWith(str, "minute", false, 2, null)) {
            return true;
        }
        return StringUtils2.startsWith(str, "hour", false, 2, null) && x != null && x.intValue() <= 3;
    }

    /**
     * Joins AnnotatedStrings using the provided separators.
     *
     * @param iterable          Iterable containing the AnnotatedStrings to be joined.
     * @param annotatedString   AnnotatedString to be used as a separator.
     * @param annotatedString2  AnnotatedString to be prepended to the result.
     * @param annotatedString3  AnnotatedString to be appended to the result.
     * @return AnnotatedString containing the joined AnnotatedStrings.
     */
    public static final AnnotatedString joinWithSeparators(Iterable iterable, AnnotatedString annotatedString, AnnotatedString annotatedString2, AnnotatedString annotatedString3) {
        int i;
        AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
        builder.append(annotatedString2);
        int i2 = 0;
        for (Object obj : iterable) {
            i = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            AnnotatedString annotatedString4 = (AnnotatedString) obj;
            if (i2 > 0) {
                builder.append(annotatedString);
            }
            builder.append(annotatedString4);
            i2 = i;
        }
        builder.append(annotatedString3);
        return builder.toAnnotatedString();
    }

    /**
     * Joins AnnotatedStrings, replacing the arguments flagged in the mask with defaults:
     * bit 1 the separator (", "), bit 2 the prefix (""), bit 4 the postfix ("").
     *
     * @param iterable          Iterable containing the AnnotatedStrings to be joined.
     * @param annotatedString   AnnotatedString to be used as a separator.
     * @param annotatedString2  AnnotatedString to be prepended to the result.
     * @param annotatedString3  AnnotatedString to be appended to the result.
     * @param i                 Mask of the arguments to be replaced by defaults.
     * @param obj               Unused.
     * @return AnnotatedString containing the joined AnnotatedStrings.
     */
    public static AnnotatedString joinWithDefaultSeparators(Iterable iterable, AnnotatedString annotatedString, AnnotatedString annotatedString2, AnnotatedString annotatedString3, int i, Object obj) {
        if ((i & 1) != 0) {
            annotatedString = new AnnotatedString(", ", null, 2, null);
        }
        if ((i & 2) != 0) {
            annotatedString2 = new AnnotatedString("", null, 2, null);
        }
        if ((i & 4) != 0) {
            annotatedString3 = new AnnotatedString("", null, 2, null);
        }
        return joinWithSeparators(iterable, annotatedString, annotatedString2, annotatedString3);
    }

    /**
     * Generates a styled label from a BlogData object.
     *
     * @param blogData BlogData object containing text to be styled.
     * @param textColor Color to be applied to the relative time.
     * @return AnnotatedString containing the styled label.
     */
    public static final AnnotatedString styledLabel(BlogData blogData, long textColor) {
        return joinStyledTexts(blogData.getLabels(), "", textColor);
    }

    /**
     * Generates styled content based on the type of CardContent.
     *
     * @param cardContent CardContent object to be styled.
     * @param textColor   Color to be applied to the relative time.
     * @return AnnotatedString containing the styled content.
     */
    public static final AnnotatedString styleContent(CardModel.CardContent cardContent, long textColor) {
        if (cardContent instanceof CardModel.CardContent.Enhanced) {
            return joinStyledTexts(((CardModel.CardContent.Enhanced) cardContent).getDetailTags(), "", textColor);
        }
        return cardContent instanceof CardModel.CardContent.RegularCard ? joinStyledTexts(((CardModel.CardContent.RegularCard) cardContent).getTags(), "", textColor) : new AnnotatedString("", null, 2, null);
    }
}
