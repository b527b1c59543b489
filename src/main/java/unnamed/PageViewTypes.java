/*
 * Builds the "page_view_type" key/value pair from a CardLayoutType, using "none" when the type or
 * its value is null.
 */
package unnamed;

import kotlin.Pair;

public abstract class PageViewTypes {
    public static final Pair<String, String> pageViewTypePair(CardLayoutType pageViewType) {
        return PairFactory.pairOf("page_view_type", pageViewTypeValue(pageViewType));
    }

    public static final String pageViewTypeValue(CardLayoutType pageViewType) {
        if (pageViewType != null) {
            String value = pageViewType.getValue();
            if (value != null) {
                return value;
            }
        }
        return "none";
    }
}
