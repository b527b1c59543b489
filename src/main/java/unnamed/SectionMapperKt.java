/*
 * Maps an EntityLayout, as described by the API, into a list of Section models. mapLayoutSections
 * sends each section to mapSection, which chooses a DataSource4 by source type.
 * createSectionDefaults$default then fills the unsupplied fields from the raw section: the id, the
 * title, the updates through mapUpdate, the toolbar through mapActionBar and its item mappers, the
 * attributes and the tags. Sections, toolbar items and updates that cannot be mapped come back as
 * null and are dropped, so the output can be shorter than the input. An unknown subtype goes to
 * Unreachable.fail.
 */
package unnamed;

import com.evtetec.api.unison.component.Updates;
import com.evtetec.api.unison.entity.layout.DisplayOption;
import com.evtetec.api.unison.entity.layout.EntityLayout;
import com.evtetec.api.unison.raw.Sorts;
import com.evtetec.api.unison.raw.componentfeed.Attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class SectionMapperKt {
    /**
     * Maps a custom-source section. The source identifier must parse to a known DataSource4, or
     * the whole section is skipped by returning null.
     */
    public static final Section mapCustomSection(EntityLayout.Section section, EntityLayout.Section.DataSource.Custom source, Section.Toolbar toolbar) {
        DataSource4 dataSourceOrNull = parseDataSource(source.getIdentifier());
        if (dataSourceOrNull == null) {
            return null;
        }
        if (dataSourceOrNull instanceof DataSource4.DownloadSource) {
            // Toolbar order for download sections: a non-null override wins, then the section's
            // own action bar, then an empty toolbar. The toolbar is therefore never null when it
            // reaches createSection.
            if (toolbar == null) {
                EntityLayout.Section.ActionBar actionBar = section.getActionBar();
                toolbar = actionBar != null ? mapActionBar(actionBar) : null;
                if (toolbar == null) {
                    toolbar = new Section.Toolbar(CollectionsKt.emptyList());
                }
            }
            // Download sections always carry a toolbar, so the toolbar default is not applied
            return createSectionDefaults$default(section, null, null, dataSourceOrNull, null, toolbar, null, null, 107, null);
        }
        return createSectionDefaults$default(section, null, null, dataSourceOrNull, null, null, null, null, 123, null);
    }

    /**
     * Only the exact identifier "downloads", compared through ObjectEquality.areEqual, gives a
     * source. Any other value is logged and yields null, so mapLayoutSections drops that section.
     */
    public static final DataSource4 parseDataSource(String identifier) {
        identifier.getClass();
        if (ObjectEquality.areEqual(identifier, "downloads")) {
            return DataSource4.DownloadSource.INSTANCE;
        }
        Logging.INSTANCE.getLogger().debug(new StringBuilder().append("EntityLayout Section DataSource of Custom:").append(identifier).append(" is NOT supported").toString());
        return null;
    }

    /**
     * Picks a data source from the section's source subtype. Feed sources carry their URL,
     * components are mapped and wrapped in UnsupportedSource, and custom sources go through
     * mapCustomSection. Only the custom path uses toolbarOverride.
     */
    public static final Section mapSection(EntityLayout.Section section, Section.Toolbar toolbarOverride, Function3 adapterFactory, Function2 viewAllOnClick, Function1 setAdapter) {
        section.getClass();
        EntityLayout.Section.DataSource source = section.getSource();
        if (source instanceof EntityLayout.Section.DataSource.Feed) {
            // Mask 123 equals 1+2+8+16+32+64, so the id, title, updates, toolbar, attributes and
            // tags all come from the raw section, and only the data source is supplied here.
            return createSectionDefaults$default(section, null, null, new DataSource4.FeedSource(((EntityLayout.Section.DataSource.Feed) source).getUrl()), null, null, null, null, 123, null);
        }
        if (source instanceof EntityLayout.Section.DataSource.Custom) {
            return mapCustomSection(section, (EntityLayout.Section.DataSource.Custom) source, toolbarOverride);
        }
        if (source instanceof EntityLayout.Section.DataSource.Components) {
            // Mask 123 here too. The mapped component list becomes the payload of
            // UnsupportedSource.
            return createSectionDefaults$default(section, null, null, new DataSource4.UnsupportedSource(mapComponents((EntityLayout.Section.DataSource.Components) source, adapterFactory, viewAllOnClick, setAdapter)), null, null, null, null, 123, null);
        }
        // A source subtype outside the three handled above ends in Unreachable.fail.
        Unreachable.fail();
        return null;
    }

    /**
     * All arguments except contentConfiguration must be non-null. contentConfiguration stays null
     * when the section has no default attributes.
     */
    public static final Section createSection(EntityLayout.Section section, String sectionId, String title, DataSource4 dataSource, List updates, Section.Toolbar toolbar, PrismContentConfiguration contentConfiguration, List tags) {
        section.getClass();
        sectionId.getClass();
        title.getClass();
        dataSource.getClass();
        updates.getClass();
        toolbar.getClass();
        tags.getClass();
        return new Section(sectionId, title, dataSource, updates, toolbar, contentConfiguration, tags);
    }

    /**
     * Fills each parameter whose bit is set in i from the raw section: 1 the id, 2 the title, 8
     * the updates, 16 the toolbar, 32 the content configuration, 64 the tags. Bit 4 is never
     * checked, so dataSource is always taken as passed. Example: mask 107 is 64+32+8+2+1, which
     * leaves out 16, so the toolbar passed in is kept.
     */
    public static Section createSectionDefaults$default(EntityLayout.Section section, String sectionId, String title, DataSource4 dataSource, List updates, Section.Toolbar toolbar, PrismContentConfiguration contentConfiguration, List tags, int i, Object obj) {
        if ((i & 1) != 0) {
            sectionId = section.getId();
        }
        if ((i & 2) != 0) {
            title = section.getTitle();
        }
        // Updates that mapUpdate maps to null are skipped, so an update list with no Fastcast
        // entries becomes an empty list.
        if ((i & 8) != 0) {
            Iterable updatesIterable = section.getUpdates();
            Collection destination = new ArrayList();
            for (Updates it : (Iterable<Updates>) updatesIterable) {
                FastcastMessage fastcastMessage = mapUpdate(it);
                if (fastcastMessage != null) {
                    destination.add(fastcastMessage);
                }
            }
            updates = (List) destination;
        }
        // Falls back to an empty toolbar both when there is no action bar and when mapActionBar
        // returns null.
        if ((i & 16) != 0) {
            EntityLayout.Section.ActionBar actionBar = section.getActionBar();
            if (actionBar == null || (toolbar = mapActionBar(actionBar)) == null) {
                toolbar = new Section.Toolbar(CollectionsKt.emptyList());
            }
        }
        // TimeConverter.prismConfigOf runs only when the section has default attributes; otherwise
        // the configuration is null.
        if ((i & 32) != 0) {
            Attributes attributes = section.getDefaultAttributes();
            contentConfiguration = attributes != null ? TimeConverter.prismConfigOf(attributes) : null;
        }
        if ((i & 64) != 0) {
            tags = section.getTags();
        }
        return createSection(section, sectionId, title, dataSource, updates, toolbar, contentConfiguration, tags);
    }

    /**
     * Expands each component into a sequence, passing its index, and joins all of them into one
     * list. A component can therefore add any number of entries, including none.
     */
    public static final List mapComponents(EntityLayout.Section.DataSource.Components source, Function3 adapterFactory, Function2 viewAllOnClick, Function1 setAdapter) {
        return SequencesKt.toList(SequencesKt.flatMapIndexedSequence(CollectionsKt.asSequence((Iterable) source.getComponents()),
                (index, component) -> buildComponentSequence(adapterFactory, viewAllOnClick, setAdapter, index, (ComponentInput) component)));
    }

    /**
     * The lambda target: it null-checks the component and delegates to ComponentMapper with an
     * empty string and the callbacks it was given.
     */
    public static Sequence buildComponentSequence(Function3 sectionAdapterFactory, Function2 viewAllOnClick, Function1 setAdapter, int componentIndex, ComponentInput cz) {
        cz.getClass();
        return ComponentMapper.childSequenceDefaults(cz, null, sectionAdapterFactory, "", componentIndex, null, null, null, viewAllOnClick, setAdapter, 112, null);
    }

    /**
     * Maps sections in their original order. A section for which mapSection returns null does not
     * appear in the result.
     */
    public static final List mapLayoutSections(EntityLayout entityLayout, Section.Toolbar toolbarOverride, Function3 adapterFactory, Function2 viewAllOnClick, Function1 setAdapter) {
        entityLayout.getClass();
        Iterable sectionsIterable = entityLayout.getSections();
        Collection destination = new ArrayList();
        for (EntityLayout.Section section : (Iterable<EntityLayout.Section>) sectionsIterable) {
            Section result = mapSection(section, toolbarOverride, adapterFactory, viewAllOnClick, setAdapter);
            // A null result comes from an unsupported custom identifier, for example any custom
            // source other than "downloads".
            if (result != null) {
                destination.add(result);
            }
        }
        return (List) destination;
    }

    /**
     * Bits 1, 2, 4 and 8 of i reset the toolbar, adapterFactory, viewAllOnClick and setAdapter to
     * null. Example: i = 15 clears all four.
     */
    public static List mapLayoutSections$default(EntityLayout entityLayout, Section.Toolbar toolbar, Function3 adapterFactory, Function2 viewAllOnClick, Function1 setAdapter, int i, Object obj) {
        if ((i & 1) != 0) {
            toolbar = null;
        }
        if ((i & 2) != 0) {
            adapterFactory = null;
        }
        if ((i & 4) != 0) {
            viewAllOnClick = null;
        }
        if ((i & 8) != 0) {
            setAdapter = null;
        }
        return mapLayoutSections(entityLayout, toolbar, adapterFactory, viewAllOnClick, setAdapter);
    }

    /**
     * Always returns a Toolbar. Items that no mapper accepts are left out, so it can hold fewer
     * items than the action bar, or none.
     */
    public static final Section.Toolbar mapActionBar(EntityLayout.Section.ActionBar actionBar) {
        Iterable itemsIterable = actionBar.getItems();
        Collection destination = new ArrayList();
        for (EntityLayout.Section.ActionBar.Item actionBarItem : (Iterable<EntityLayout.Section.ActionBar.Item>) itemsIterable) {
            Section.Toolbar.Item it = mapActionBarItem(actionBarItem);
            if (it != null) {
                destination.add(it);
            }
        }
        return new Section.Toolbar((List) destination);
    }

    /**
     * Sends each of the five known item subtypes to its own mapper. Every mapper except
     * mapDirectItem can return null for incomplete data.
     */
    public static final Section.Toolbar.Item mapActionBarItem(EntityLayout.Section.ActionBar.Item item) {
        if (item instanceof EntityLayout.Section.ActionBar.Item.FilterItem) {
            return mapFilterItem((EntityLayout.Section.ActionBar.Item.FilterItem) item);
        }
        if (item instanceof EntityLayout.Section.ActionBar.Item.SortItem) {
            return mapSortItem((EntityLayout.Section.ActionBar.Item.SortItem) item);
        }
        if (item instanceof EntityLayout.Section.ActionBar.Item.ViewOptionItem) {
            return mapViewOptionItem((EntityLayout.Section.ActionBar.Item.ViewOptionItem) item);
        }
        if (item instanceof EntityLayout.Section.ActionBar.Item.DirectItem) {
            return mapDirectItem((EntityLayout.Section.ActionBar.Item.DirectItem) item);
        }
        if (item instanceof EntityLayout.Section.ActionBar.Item.DisplayOptionItem) {
            return mapDisplayOptionItem((EntityLayout.Section.ActionBar.Item.DisplayOptionItem) item);
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Filter items need at least one converted filter; a missing or empty list gives null.
     */
    public static final Section.Toolbar.Item.Filter mapFilterItem(EntityLayout.Section.ActionBar.Item.FilterItem item) {
        List itemFilters = item.getFilters();
        List filters;
        if (itemFilters != null) {
            filters = FacetConverter.toFilters(itemFilters);
        } else {
            filters = null;
        }
        Collection filterCollection = (Collection) filters;
        if (filterCollection == null || filterCollection.isEmpty()) {
            return null;
        }
        String identifier = item.getIdentifier();
        // This identifier fallback recurs in every item mapper: a null identifier is replaced by
        // the decimal string of the item's hashCode.
        return new Section.Toolbar.Item.Filter(identifier == null ? String.valueOf(item.hashCode()) : identifier, item.getTarget(), item.getGravity(), item.getType(), item.getIcon(), item.getTitle(), filters);
    }

    /**
     * Returns null if the raw list is missing, if the conversion returns null, or if the converted
     * list is empty.
     */
    public static final Section.Toolbar.Item.ViewOption mapViewOptionItem(EntityLayout.Section.ActionBar.Item.ViewOptionItem item) {
        List itemViewOptions = item.getViewOptions();
        if (itemViewOptions == null) {
            return null;
        }
        List viewOptions = ViewOptionMapper.toViewOptions(itemViewOptions);
        if (viewOptions == null) {
            return null;
        }
        // Setting an empty list to null lets the next check cover both the null case and the empty
        // case.
        if (((Collection) viewOptions).isEmpty()) {
            viewOptions = null;
        }
        if (viewOptions == null) {
            return null;
        }
        String identifier = item.getIdentifier();
        return new Section.Toolbar.Item.ViewOption(identifier == null ? String.valueOf(item.hashCode()) : identifier, item.getTarget(), item.getGravity(), item.getType(), item.getIcon(), item.getTitle(), viewOptions);
    }

    /**
     * Sort items need both a query name and a non-empty verticals list from item.getSorts(); a
     * missing sorts object fails both checks.
     */
    public static final Section.Toolbar.Item.Sort mapSortItem(EntityLayout.Section.ActionBar.Item.SortItem item) {
        String str;
        Sorts sorts = item.getSorts();
        List verticals = sorts != null ? sorts.getVerticals() : null;
        Sorts sorts2 = item.getSorts();
        String queryBuilder2 = sorts2 != null ? sorts2.getQueryName() : null;
        if (queryBuilder2 == null) {
            return null;
        }
        // The query name is checked first. A sort with a query name but no verticals is still
        // rejected here.
        if (verticals == null || verticals.isEmpty()) {
            return null;
        }
        str = item.getIdentifier();
        if (str == null) {
            str = String.valueOf(item.hashCode());
        }
        // The query name and the mapped vertical options are bundled into one SortConfiguration.
        return new Section.Toolbar.Item.Sort(str, item.getTarget(), item.getGravity(), item.getType(), item.getIcon(), item.getTitle(), new SortConfiguration(queryBuilder2, SortOptionMapper.toSortOptions(verticals)));
    }

    /**
     * Tests "list" first, then "grid", each through CaseInsensitiveCompare.matches with true as
     * the third argument. Any other value returns null.
     */
    public static final LayoutMode parseViewMode(String viewMode) {
        if (CaseInsensitiveCompare.matches(viewMode, "list", true)) {
            return LayoutMode.LIST;
        }
        if (CaseInsensitiveCompare.matches(viewMode, "grid", true)) {
            return LayoutMode.GRID;
        }
        return null;
    }

    /**
     * Builds the display-option holder from the selected view mode and the vertical layouts. It
     * returns null unless all three are present: a parsable selected value, a non-empty layout
     * list and a non-null target.
     */
    public static final ItemsProvider buildDisplayOptionHolder(DisplayOption displayOption, String target) {
        LayoutMode parseViewMode;
        int icon;
        List layoutModels;
        String selectedValue;
        if (displayOption != null && (selectedValue = displayOption.getSelectedValue()) != null) {
            parseViewMode = parseViewMode(selectedValue);
        } else {
            parseViewMode = null;
        }
        // Only LIST selects the list icon. GRID and null both select the grid icon, but a null
        // mode never reaches a holder.
        if (parseViewMode == LayoutMode.LIST) {
            icon = DrawableIds.icon_list_active;
        } else {
            icon = DrawableIds.icon_grid_active;
        }
        List verticals;
        if (displayOption != null && (verticals = displayOption.getVerticals()) != null) {
            layoutModels = VerticalLayoutMapper.toLayoutModels(verticals);
        } else {
            layoutModels = null;
        }
        if (parseViewMode != null) {
            Collection layoutCollection = (Collection) layoutModels;
            if (layoutCollection != null && !layoutCollection.isEmpty() && target != null) {
                // The target gets the query suffix appended. Example: a target of "/browse"
                // becomes "/browse?displayOption=".
                return new ItemsProvider(target + "?displayOption=", parseViewMode, layoutModels, icon);
            }
        }
        return null;
    }

    /**
     * The item is dropped when buildDisplayOptionHolder returns null.
     */
    public static final Section.Toolbar.Item.DisplayOption mapDisplayOptionItem(EntityLayout.Section.ActionBar.Item.DisplayOptionItem item) {
        ItemsProvider holder = buildDisplayOptionHolder(item.getDisplayOptions(), item.getTarget());
        if (holder != null) {
            String str = item.getIdentifier();
            if (str == null) {
                str = String.valueOf(item.hashCode());
            }
            return new Section.Toolbar.Item.DisplayOption(str, item.getTarget(), item.getGravity(), item.getType(), item.getIcon(), item.getTitle(), holder);
        }
        return null;
    }

    /**
     * Never returns null. The action comes from DirectItemActions.toAction on the raw item.
     */
    public static final Section.Toolbar.Item.Direct mapDirectItem(EntityLayout.Section.ActionBar.Item.DirectItem item) {
        String identifier = item.getIdentifier();
        return new Section.Toolbar.Item.Direct(identifier == null ? String.valueOf(item.hashCode()) : identifier, item.getTarget(), item.getGravity(), item.getType(), item.getIcon(), item.getTitle(), DirectItemActions.toAction(item));
    }

    /**
     * Only Fastcast updates produce a message, which carries the topic id. FastcastUpdate and
     * Unsupported give null and are filtered out by the caller. Any other subtype ends in
     * Unreachable.fail.
     */
    public static final FastcastMessage mapUpdate(Updates updates) {
        if (updates instanceof Updates.Fastcast) {
            return new FastcastMessage.Fastcast(((Updates.Fastcast) updates).getData().getTopicId());
        }
        if (!(updates instanceof Updates.FastcastUpdate) && !(updates instanceof Updates.Unsupported)) {
            Unreachable.fail();
        }
        return null;
    }
}
