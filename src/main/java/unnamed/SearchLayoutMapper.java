/*
 * Builds and adjusts the search layout. toSearchLayout maps an entity layout's sections with
 * MapAbcNewsComponentFunction as the component mapper and gives it a fallback id. withSearchQuery
 * then copies the layout with the section whose id is "search" rewritten for the current query,
 * and the other sections are left untouched.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.net.Uri;

import com.evtetec.api.unison.entity.layout.EntityLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchLayoutMapper {
    public static final FeedLead mapAbcNewsComponent(ComponentInput component, int size, List componentLookup) {
        return mapComponent(component, size, componentLookup);
    }

    public static final FeedLead mapComponent(ComponentInput component, int size, List componentLookup) {
        // Casts the input to Component, so a ComponentInput of another kind throws
        // ClassCastException.
        return FeedComponentMapper.mapComponent((Component) component, size, componentLookup);
    }

    public static final Layout toSearchLayout(EntityLayout layout) {
        layout.getClass();
        List mappedSections = SectionMapperKt.mapLayoutSections$default(layout, null, MapAbcNewsComponentFunction.instance, null, null, 13, null);
        String layoutId = layout.getId();
        // A blank or whitespace-only id is replaced with "search-layout"; the header is left null.
        return new Layout(StringUtils.isBlank(layoutId) ? "search-layout" : layoutId, Layout.LayoutType.SEARCH, null, mappedSections);
    }

    public static final Layout withSearchQuery(Layout layout, String query) {
        layout.getClass();
        query.getClass();
        return layout.copy(layout.getId(), layout.getType(), layout.getHeader(), applySearchQuery(layout.getSections(), query));
    }

    public static final String appendQueryParameter(String url, String query) {
        url.getClass();
        query.getClass();
        // Uses the platform Uri builder, which encodes the query. For example, "/feed" with "news"
        // becomes "/feed?q=news".
        String result = Uri.parse(url).buildUpon().appendQueryParameter("q", query).build().toString();
        result.getClass();
        return result;
    }

    public static final List applySearchQuery(List list, String query) {
        list.getClass();
        query.getClass();
        Iterable sections = (Iterable) list;
        // Presized to the section count, and mapping preserves section order.
        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10));
        for (Section it : (Iterable<Section>) sections) {
            if (Equality.areEqual(it.getId(), "search")) {
                // A blank query turns the search section into an unsupported source with no items,
                // clearing results.
                if (StringUtils.isBlank(query)) {
                    it = it.copy(it.getId(), it.getTitle(), new DataSource4.UnsupportedSource(CollectionsKt.emptyList()), it.getUpdates(), it.getToolbar(), it.getContentConfiguration(), it.getTags());
                } else {
                    DataSource4 value = it.getDataSource();
                    // A section whose source is not a feed source falls back to an empty path, so
                    // the result is just the query string, such as "?q=news".
                    DataSource4.FeedSource textValue = value instanceof DataSource4.FeedSource ? (DataSource4.FeedSource) value : null;
                    String text = null;
                    if (textValue != null) {
                        text = textValue.getPath();
                    }
                    if (text == null) {
                        text = "";
                    }
                    it = it.copy(it.getId(), it.getTitle(), new DataSource4.FeedSource(SearchLayoutMapper.appendQueryParameter(text, query)), it.getUpdates(), it.getToolbar(), it.getContentConfiguration(), it.getTags());
                }
            }
            mapped.add(it);
        }
        return mapped;
    }
}
