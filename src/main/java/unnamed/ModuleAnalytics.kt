/*
 * Turns module interaction and impression events from a component feed into analytics property
 * maps and passes them to an EventSink. For an interaction, the content id and type come from the
 * item's content reference, or from fallbacks for groups and recommendation modules.
 * findModuleForItem then scans the feed's entries to give the item a row and column. The module
 * name, component type, section strings and position label are all derived from that type and
 * position. Impressions are logged only for breaking-news details, and interactions on those
 * details go to trackBannerImpression instead.
 */
package unnamed

import android.net.Uri
import java.util.Locale

fun hasVertsRendition(feedLead: FeedLead): Boolean {
    return feedLead.detail.tags.contains("renditionType:verts")
}

/**
 * Returns entries only when the state's data is an Item whose track is a MediaTrack2.Entry. Any
 * other shape gives an empty list, so findModuleById then finds nothing and returns null.
 */
private fun getEntries(componentState: ComponentFeedState): List<FeedLead> {
    val item = castOrNull(componentState.data, ComponentFeedState.Data.Item::class)
    val entry = item?.track?.let { castOrNull(it, MediaTrack2.Entry::class) }
    val list = entry?.entries
    return list ?: emptyList()
}

// Yields the container's own (id, title) pair, then recurses into nested containers.
private fun contentPairs(feedLead: AdaptiveCardModel, recommendation: String?): Sequence<Pair<String, String?>> {
    // A ClusterContainer's own header text replaces the inherited title when present, while a
    // FlowComponent2 keeps its parent's title. For example, cluster "Top" holding a flow with
    // child X yields (cluster, Top), (flow, Top), (X, Top).
    val (id, title, children) = when (feedLead) {
        is ClusterContainer -> Triple(feedLead.id, feedLead.header?.primaryText ?: recommendation, feedLead.items)
        is FlowComponent2 -> Triple(feedLead.id, recommendation, feedLead.items)
        else -> return emptySequence()
    }
    // The sequence is lazy, so nested containers are only walked as far as the caller consumes;
    // findModuleById stops at the first id match.
    return sequence {
        yield(id to title)
        for (container in children) {
            val detail = container.detail
            if (detail is ClusterContainer || detail is FlowComponent2) {
                yieldAll(contentPairs(detail, title))
            } else {
                yield(detail.id to title)
            }
        }
    }
}

fun resolveContentId(feedLead: FeedLead, id: String): String {
    // Takeover items and their parents get an id built from the element name instead of the
    // editorial id.
    return if (isTakeover(feedLead) || isTakeoverParent(feedLead)) {
        "takeover:${getElementName(feedLead)}"
    } else {
        id
    }
}

private fun resolveContentType(feedLead: FeedLead, contentRef: Content.Reference): String {
    // Precedence is a takeover check, then the verts rendition tag, then the type taken from the
    // content reference.
    return if (isTakeover(feedLead)) "takeover"
    else if (hasVertsRendition(feedLead)) "verts"
    else {
        contentTypeOf(contentRef)
    }
}

private fun resolveModuleName(
    modulePosition: ModulePosition?,
    contentType: String?,
    section: String?,
): String {
    // An empty module name counts as missing. The fallback then depends on the content type, then
    // on whether the section is "Saved".
    val str = modulePosition?.name?.takeIf { it.isNotEmpty() }
    if (str == null) {
        return if (isTakeoverType(contentType)) {
            "takeover"
        } else if (isLive(contentType)) {
            "examplelive"
        } else if (section == "Saved") {
            "saved"
        } else {
            "na"
        }
    }
    return str
}

private fun liveEpgOrTileGroup(str: String?): String {
    // Any value other than exactly "live", including null, gives "tile-group".
    return if (isLive(str)) "live-epg" else "tile-group"
}

fun getLastUpdateDate(feedLead: FeedLead): String? {
    val detail = feedLead.detail

    if (detail is ElementAccessorsCardData) {
        val contentModifiedDate = getModifiedDate(detail)
        if (contentModifiedDate != null) {
            return contentModifiedDate.value()
        }
    }
    return null
}

/**
 * For takeovers, section3 comes from the nearest heading's label, or "na" if there is none;
 * otherwise the caller's module name is used.
 */
fun resolveSection3(eventContext: EventContext2, feedLead: FeedLead, str: String): String {
    return if (isTakeover(feedLead) || isTakeoverParent(feedLead)) {
        findHeading(eventContext)?.label ?: "na"
    } else {
        str
    }
}

private fun describePosition(modulePosition: ModulePosition?): String {
    val position = modulePosition?.position
    if (position != null) {
        // Row and column are the zero-based indices set in findModuleById, so the first item of
        // the second entry gives "r1c0".
        return "r" + position.row + "c" + position.column
    }
    return "not applicable"
}

private fun getTakeoverSuffix(prefix: String, tags: List<String>): String {
    // Appends "to" when tagged takeover, e.g. "bop" becomes "bopto".
    return if (tags.contains("takeover")) prefix + "to" else prefix
}

private fun getComponentId(uri: Uri): String? {
    return uri.getQueryParameter("component_id")
}

/**
 * The getter builds a new ActionFactory on every access.
 */
val moduleInteractionFactory: ActionFactory
    get() = ActionFactory(
        ModuleInteractionEvent::class.java,
        EventSink::class.java
    ) { event, eventContext, eventSink ->
        if (event.feedLead.detail is BreakingNewsComponentDetail) {
            trackBannerImpression(
                "module interaction",
                event.feedLead,
                eventContext,
                eventSink
            )
        } else {
            // The pair is (editorial id, content type); both can be empty strings when no fallback
            // matches.
            val pair = resolveContentIdAndType(event.feedLead, eventContext)
            val first = pair.first
            val str2 = pair.second
            val resolveContentId = resolveContentId(event.feedLead, first)
            val findModuleForItem = findModuleForItem(eventContext, event.feedLead)
            val liveEpgOrTileGroup = liveEpgOrTileGroup(str2)
            val section = sectionName(eventContext)
            val resolveModuleName = resolveModuleName(findModuleForItem, str2, section)
            val pageName = pageName(eventContext)
            val resolveComponentType = resolveComponentType(event, findModuleForItem, str2)
            val content = event.contentName
            val name = if (content == null) "" else content
            val joinKey = joinKey(pageName, resolveComponentType, name)
            val uri = event.uri
            val componentId = if (uri != null) getComponentId(uri) else null
            // The recommendation id is read from the detail's context map and stringified, with
            // "na" when absent.
            val recommendationId = event.feedLead.detail.context["recommendationId"]
            val recommendationIdString = recommendationId?.toString() ?: "na"
            val describePosition = describePosition(findModuleForItem)
            val section3 = resolveSection3(eventContext, event.feedLead, resolveModuleName)
            val lastUpdateDate = getLastUpdateDate(event.feedLead)
            // content_type and editorial_content_type share one value, as do location and
            // module_position_number. The section falls back to the page name when there is none.
            val properties = mutableMapOf(
                "page_name" to pageName,
                "content_id" to resolveContentId,
                "editorial_content_id" to first,
                "content_type" to str2,
                "editorial_content_type" to str2,
                "content_name" to name,
                "event_detail" to joinKey.lowercase(Locale.ENGLISH),
                "location" to describePosition,
                "recommendation_id" to recommendationIdString,
                "module_name" to resolveModuleName,
                "section" to (section ?: pageName),
                "section2" to liveEpgOrTileGroup,
                "section3" to section3,
                "module_position_number" to describePosition
            )
            // Optional keys are added only when a value exists, so these keys are absent rather
            // than null.
            if (componentId != null) {
                properties["component_id"] = componentId
            }
            if (lastUpdateDate != null) {
                properties["content_last_update_date"] = lastUpdateDate
            }
            eventSink.logEvent("module interaction", eventContext, properties)
        }
    }

val moduleImpressionFactory: ActionFactory
    get() = ActionFactory(
        ModuleImpressionEvent::class.java,
        EventSink::class.java
    ) { moduleImpressionEvent, eventContext, eventSink ->
        val adaptiveCardModel = moduleImpressionEvent.feedLead.detail
        // Impressions for any other detail type are dropped without logging.
        if (adaptiveCardModel is BreakingNewsComponentDetail) {
            val alertLabel = getAlertLabel(adaptiveCardModel)
            val joinKey = joinKey(
                "na",
                alertLabel,
                adaptiveCardModel.primaryText
            )
            // Page name and content type are fixed values for breaking-news impressions.
            val properties = mapOf(
                "page_name" to "home",
                "content_id" to adaptiveCardModel.id,
                "content_type" to "unknown",
                "event_detail" to joinKey.lowercase(Locale.ENGLISH)
            )
            eventSink.logEvent("module impression", eventContext, properties)
        }
    }

fun findModuleForItem(eventContext: EventContext2, feedLead: FeedLead): ModulePosition? {
    // Only the first ComponentFeedContext in the event context is searched; without one, no
    // position is found.
    val componentFeedContext = eventContext.asSequence()
        .filterIsInstance<ComponentFeedContext>()
        .firstOrNull()
    val viewState = componentFeedContext?.viewState ?: return null
    return findModuleById(viewState, feedLead)
}

// Numbers every module entry by row (list index) and column (index within the module).
private fun findModuleById(componentState: ComponentFeedState, feedLead: FeedLead): ModulePosition? {
    // Each entry's index is its row, and each pair's index within that entry is its column.
    // Entries [Group with A, B; leaf C] give A r0c0, B r0c1, C r1c0. For a cluster, the
    // container's own pair takes column 0 and its nested items follow.
    return getEntries(componentState).asSequence()
        .flatMapIndexed { row, entry ->
            val detail = entry.detail
            val pairs: Sequence<Pair<String, String?>> = if (detail is Group) {
                detail.items.asSequence().map { cardLead -> cardLead.detail.id to detail.header?.primaryText }
            } else if (detail is ClusterContainer) {
                contentPairs(detail, detail.header?.primaryText)
            } else if (detail is StackedContainer) {
                detail.items.asSequence().map { item -> item.detail.id to detail.title }
            } else {
                sequenceOf(entry).map { item -> item.detail.id to null }
            }
            pairs.mapIndexed { column, (id, name) -> ModulePosition(id, name, GridPosition(row, column)) }
        }
        .firstOrNull { it.id == feedLead.detail.id }
}

private fun resolveContentIdAndType(feedLead: FeedLead, eventContext: EventContext2): Pair<String, String> {
    // The content reference path is preferred; the fallback is used when there is no content or no
    // reference.
    val findContent = findContent(feedLead)
    if (findContent != null) {
        val contentReference = contentReferenceOf(findContent)
        if (contentReference != null) {
            return contentReference.id to resolveContentType(feedLead, contentReference)
        }
    }
    return resolveFallbackIdAndTitle(feedLead, eventContext)
}

private fun resolveFallbackIdAndTitle(feedLead: FeedLead, eventContext: EventContext2): Pair<String, String> {
    val detail = feedLead.detail
    // For a group, the group's id is paired with the type of its first item's content.
    if (detail is Group) {
        val content = detail.items.firstOrNull()?.content
        if (content != null) {
            val reference = contentReferenceOf(content)
            if (reference != null) {
                return detail.id to contentTypeOf(reference)
            }
        }
    }
    // Recommendation modules take their id from the first CardItem in the event context, or "" if
    // there is none.
    if (detail.context["recommendationId"] != null) {
        val recommendationFirstOrNull = eventContext.asSequence()
            .filterIsInstance<CardItem>()
            .firstOrNull()
        val recommendationId = recommendationFirstOrNull?.contentReference?.id ?: ""
        return recommendationId to "recommendation module"
    }
    return "" to ""
}

private fun resolveStyleType(element: ClusterContainer, str: String): String {
    // The election tag wins over module:impression; the latter passes through the normalized
    // module name.
    return if (element.tags.contains("style:election")) "election"
    else if (element.tags.contains("module:impression")) {
        str
    } else {
        "na"
    }
}

private fun resolveComponentType(
    event: ModuleInteractionEvent,
    moduleInfo: ModulePosition?,
    value: String?,
): String {
    // Computed before the early returns because it is both the final fallback and the input for
    // clusters. A blank or missing name becomes "na".
    val normalizedStyleType = moduleInfo?.name
        ?.takeUnless { it.isBlank() }
        ?.lowercase(Locale.ENGLISH)
        ?: "na"
    // The order sets precedence: takeover, hero, live, verts, then detail-specific labels.
    if (isTakeover(event.feedLead) || isTakeoverParent(event.feedLead)) {
        return "takeover"
    }
    if (event.isHero) {
        return "hero"
    }
    if (value != null && isLive(value)) {
        return "examplelive"
    }
    if (value != null && isVerts(value)) {
        return "verts"
    }
    // Detail-specific labels apply only when the feed lead is ComponentData; otherwise the module
    // name is returned.
    if (event.feedLead is ComponentData) {
        val detail = event.feedLead.detail
        if (detail is BreakingNewsComponentDetail) {
            return getAlertLabel(detail)
        }
        if (detail is BlogItem) {
            return "live blog widget"
        }
        if (detail is WeatherModuleDetail) {
            return "weather card"
        }
        if (detail is ArticleEmbedComponentDetail || detail is ArticleListComponentDetail) {
            return "lead card"
        }
        if (detail is RecentProjectionComponent2) {
            return getTakeoverSuffix("rp", event.feedLead.detail.tags)
        }
        if (detail is BalanceOfPowerData) {
            return getTakeoverSuffix("bop", event.feedLead.detail.tags)
        }
        if (detail is KeyRacesComponent2) {
            return getTakeoverSuffix("kr", event.feedLead.detail.tags)
        }
        if (detail is ElectionHeaderComponent2) {
            return getTakeoverSuffix("eh", event.feedLead.detail.tags)
        }
        // Clusters use the style type plus an optional takeover suffix, e.g. an election cluster
        // tagged takeover gives "electionto".
        if (detail is ClusterContainer) {
            val styleType = resolveStyleType(detail, normalizedStyleType)
            return getTakeoverSuffix(styleType, event.feedLead.detail.tags)
        }
    }
    return normalizedStyleType
}

private fun isLive(str: String?): Boolean {
    // The match is exact and case-sensitive, as are isTakeoverType and isVerts.
    return str == "live"
}

private fun isTakeoverType(str: String?): Boolean {
    return str == "takeover"
}

private fun isVerts(str: String?): Boolean {
    return str == "verts"
}
