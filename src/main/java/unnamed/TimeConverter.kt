@file:JvmName("TimeConverter")

package unnamed

import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.visualeffect.VisualEffect

/**
 * The group layout named by a node's layout and orientation values: the kind whose name is the
 * layout, running in the direction whose name is the orientation (case ignored). A missing or
 * unknown layout gives a linear group, a missing or unknown orientation a vertical one.
 */
fun layoutConfig(layout: String?, orientation: String?): LayoutConfig {
    val direction = LayoutConfig.LayoutDirection2.entries.firstOrNull { it.name.equals(orientation, ignoreCase = true) }
        ?: LayoutConfig.LayoutDirection2.VERTICAL
    return when (LayoutConfig.GroupType.entries.firstOrNull { it.name.equals(layout, ignoreCase = true) }) {
        LayoutConfig.GroupType.GRID -> LayoutConfig.Grid(direction)
        LayoutConfig.GroupType.CAROUSEL -> LayoutConfig.Carousel(direction)
        LayoutConfig.GroupType.PAGER -> LayoutConfig.Pager(direction)
        LayoutConfig.GroupType.NESTED -> LayoutConfig.Nested(direction)
        LayoutConfig.GroupType.CUSTOM -> LayoutConfig.Custom(direction)
        LayoutConfig.GroupType.LINEAR, null -> LayoutConfig.Linear(direction)
    }
}

/** A group card's layout and item width from its attributes. */
fun prismConfigOf(attributes: Attributes?): PrismContentConfiguration =
    PrismContentConfiguration(
        layoutConfig(attributes?.layout, attributes?.orientation),
        attributes?.itemWidth?.let { ComponentMapper.columnWidth(it) },
    )

/** A card's attributes from the raw ones: the ratio their aspect ratio names; none without attributes. */
fun cardSize(attributes: Attributes?): unnamed.Attributes =
    unnamed.Attributes(attributes?.aspectRatio?.let { ValueParsers.parseAspectRatio(it) })

/** The container a video belongs to, from the raw one. */
fun toContainerInfo(container: com.evtetec.api.unison.raw.Container): ContainerInfo = ContainerInfo(container.id, container.type)

/** A carousel's scaling of its side items from its visual effect. */
fun toPeripheralScale(visualEffect: VisualEffect): PeripheralScale =
    when (visualEffect) {
        is VisualEffect.LinearScale -> PeripheralScale.LinearScale(visualEffect.data.peripheralScale)
    }

/**
 * A content item's raw metadata as the content models keep it. No app-side model of contributors,
 * taxonomy, containers or content packages is in the tree, so their raw entries are kept (a missing
 * list as empty); the raw access list names no [AccessLevel], so none is set.
 */
fun toArticleMetadata(metadata: Metadata): ArticleMetadata = ArticleMetadata(
    metadata.canonicalUrl,
    metadata.contributors.orEmpty(),
    metadata.excerpt,
    metadata.accessibilityCaption,
    metadata.taxonomy.orEmpty(),
    metadata.container.orEmpty(),
    metadata.flags,
    metadata.created,
    metadata.published,
    metadata.modified,
    null,
    metadata.contentPackages,
    metadata.shareTitle,
    metadata.origin?.let { ContentOrigin(it.name, it.logo) },
)
