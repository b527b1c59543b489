/*
 * Models a blog component's data: a required id and primary text, optional footer, actions,
 * thumbnail, badge and tags, and a list of Entry items. Each class is marked for JSON adapter
 * generation.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.componentfeed.Attributes as FeedAttributes
import com.evtetec.api.unison.raw.componentfeed.ContentStateBadge
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.evtetec.api.unison.raw.componentfeed.MetadataTag
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Blog(
    val id: String,
    val primaryText: String,
    val footer: String?,
    val attributes: Attributes = Attributes(null, null),
    val actions: Actions?,
    val topCollection: List<Entry> = emptyList(),
    val thumbnail: Thumbnail? = null,
    val contentStateBadge: ContentStateBadge? = null,
    val detailTags: List<DetailTag>? = null,
    val metadataTags: List<MetadataTag>? = null
) {
  @JsonClass(generateAdapter = true)
  data class Entry(
      val primaryText: String,
      val detailTags: List<DetailTag> = emptyList(),
      val content: Content,
      val actions: Actions?,
      val attributes: FeedAttributes?
  ) {
    /**
     * Computed once at construction and, since it sits outside the constructor, left out of
     * equals, hashCode and copy; true only when attributes and flags exist and flags contains
     * decoration:live.
     */
    val isLive = attributes?.flags?.contains("decoration:live") == true
  }

  @JsonClass(generateAdapter = true)
  data class Attributes(val icon: Badge?, val mediaAspectRatio: String?)
}
