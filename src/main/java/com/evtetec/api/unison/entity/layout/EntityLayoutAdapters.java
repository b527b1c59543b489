/*
 * Builds the polymorphic Moshi factories for two nested entity-layout types, each choosing the
 * concrete class from the JSON object's "type" field.
 */
package com.evtetec.api.unison.entity.layout;

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

public abstract class EntityLayoutAdapters {

    /**
     * Neither factory in this class sets a default value. An action-bar item with an unlisted
     * "type", such as "share", therefore makes decoding throw JsonDataException instead of being
     * skipped.
     */
    public static final PolymorphicJsonAdapterFactory<EntityLayout.Section.ActionBar.Item> actionBarItemFactory() {
        return PolymorphicJsonAdapterFactory.of(
                EntityLayout.Section.ActionBar.Item.class,
                "type")
                        .withSubtype(EntityLayout.Section.ActionBar.Item.DirectItem.class, "direct")
                        .withSubtype(EntityLayout.Section.ActionBar.Item.FilterItem.class, "filter")
                        .withSubtype(EntityLayout.Section.ActionBar.Item.SortItem.class, "sort")
                        .withSubtype(EntityLayout.Section.ActionBar.Item.ViewOptionItem.class, "viewOption")
                        .withSubtype(EntityLayout.Section.ActionBar.Item.DisplayOptionItem.class, "displayOption");
    }

    /**
     * Labels are matched exactly, so "Feed" with a capital letter does not match "feed" and fails
     * the same way.
     */
    public static final PolymorphicJsonAdapterFactory<EntityLayout.Section.DataSource> dataSourceFactory() {
        return PolymorphicJsonAdapterFactory.of(
                EntityLayout.Section.DataSource.class,
                "type")
                        .withSubtype(EntityLayout.Section.DataSource.Feed.class, "feed")
                        .withSubtype(EntityLayout.Section.DataSource.Components.class, "components")
                        .withSubtype(EntityLayout.Section.DataSource.Custom.class, "custom");
    }
}
