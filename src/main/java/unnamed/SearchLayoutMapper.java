package unnamed;

import kotlin.collections.CollectionsKt;
import android.net.Uri;

import com.evtetec.api.unison.entity.layout.EntityLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchLayoutMapper {
    public static final ComponentData mapAbcNewsComponent(ComponentInput component, int size, List componentLookup) {
        return mapComponent(component, size, componentLookup);
    }

    public static final ComponentData mapComponent(ComponentInput component, int size, List componentLookup) {
        return ComponentMapper.mapComponent(component, size, componentLookup);
    }

    public static final SearchLayout toSearchLayout(EntityLayout layout) {
        layout.getClass();
        List mappedSections = LayoutSectionMapper.mapLayoutSections(layout, null, MapAbcNewsComponentFunction.instance, null, null, 13, null);
        String layoutId = layout.getId();
        // A blank layout id falls back to "search-layout".
        return new SearchLayout(StringUtils.isBlank(layoutId) ? "search-layout" : layoutId, SearchLayout.LayoutKind.SEARCH, null, mappedSections, 4, null);
    }

    public static final SearchLayout withSearchQuery(SearchLayout layout, String query) {
        layout.getClass();
        query.getClass();
        return SearchLayout.copy(layout, null, null, null, applySearchQuery(layout.getSections(), query), 7, null);
    }

    public static final String appendQueryParameter(String url, String query) {
        url.getClass();
        query.getClass();
        // Uri.Builder encodes the query, so "/search" with "a b" gives "/search?q=a%20b". An
        // existing q is kept and a second one is appended.
        String result = Uri.parse(url).buildUpon().appendQueryParameter("q", query).build().toString();
        result.getClass();
        return result;
    }

    /**
     * Only components with id "search" change. Every other component passes through in its
     * original order.
     */
    public static final List applySearchQuery(List list, String query) {
        list.getClass();
        query.getClass();
        Iterable sections = (Iterable) list;
        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10));
        for (Component it : (Iterable<Component>) sections) {
            if (Equality.areEqual(it.getId(), "search")) {
                // A blank query replaces the search value with an empty value instead of appending
                // an empty q.
                if (StringUtils.isBlank(query)) {
                    it = Component.copy$default(it, null, null, new ComponentValue.EmptyValue(CollectionsKt.emptyList()), null, null, null, null, 123, null);
                } else {
                    ComponentValue value = it.getValue();
                    ComponentValue.TextValue textValue = value instanceof ComponentValue.TextValue ? (ComponentValue.TextValue) value : null;
                    String text = null;
                    if (textValue != null) {
                        text = textValue.getText();
                    }
                    if (text == null) {
                        // A non-text or missing value is treated as an empty URL, so the result
                        // carries only the q parameter.
                        text = "";
                    }
                    it = Component.copy$default(it, null, null, new ComponentValue.TextValue(SearchLayoutMapper.appendQueryParameter(text, query)), null, null, null, null, 123, null);
                }
            }
            mapped.add(it);
        }
        return mapped;
    }
}
