/*
 * Builds internal insertion points from a recipe. parseToInsertionsMap passes each recipe
 * insertion point to parseInsertionPoint. That method keeps only content insertion points and
 * turns their content, in order, into pods: static items become single-asset static pods and
 * midroll entries become remote pods. Content is skipped according to the ad-disabled and promo
 * flags. An insertion point that ends up with no pods is dropped, and the rest are returned in a
 * map keyed by id.
 */
package com.evtetec.dmp.sgai.util

import android.net.Uri

import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.ext.toInsertionPointType
import com.evtetec.dmp.sgai.model.InternalAsset
import com.evtetec.dmp.sgai.model.InternalInsertionPoint
import com.evtetec.dmp.sgai.model.Pod
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.model.StaticPod
import com.jalvivik.androidmediaplugin.playio.InsertionPointContentSubType
import com.jalvivik.androidmediaplugin.playio.InsertionPointContentType

import unnamed.ContentInsertionPoint
import unnamed.DmpInsertionPoint
import unnamed.MidrollContent
import unnamed.Recipe
import unnamed.StaticContentItem

internal class RecipeParserImpl : RecipeParser {

    /**
     * Only the fields listed here come from the static item; every other InternalAsset field keeps
     * its default.
     */
    private fun assetOfStaticContent(content: StaticContentItem): InternalAsset {
        return InternalAsset(
            type = AssetType.Content,
            subType = content.subType.toAssetSubType(),
            uri = Uri.parse(content.path),
            duration = content.duration,
            visuals = content.visuals,
            auxId = content.auxId,
            playoutRequired = content.playoutRequired
        )
    }

    private fun parseInsertionPoint(
        isAdDisabled: Boolean,
        isISCPEnabled: Boolean,
        ampPoint: DmpInsertionPoint
    ): InternalInsertionPoint? {
        // Any other kind of insertion point returns null, and parseToInsertionsMap then leaves it
        // out.
        val contentInsertionPoint = (ampPoint as? ContentInsertionPoint) ?: return null

        val pods = mutableListOf<Pod>()

        // Holds the most recent midroll pod, so the insertion point takes the midroll index of the
        // last MidrollContent. For example, midrolls 3 then 5 give 5, and no midroll gives null.
        var lastPod: RemotePod? = null

        contentInsertionPoint.content.forEach { content ->
            when {
                //If we disable ads, skip any slug content or ad services content
                isAdDisabled &&
                    (content.type == InsertionPointContentType.adServiceContent ||
                        content.subType == InsertionPointContentSubType.Slug) -> {
                    //Skip slug and ad service content
                }
                // This check runs only when the ad-disabled branch did not match. Content that
                // matches no branch, such as an item that is neither static nor midroll, is
                // dropped silently.
                !isISCPEnabled && InsertionPointContentSubType.ContentPromo == content.subType ->
                    //Skip ISCP if it's disabled
                    Unit
                content is StaticContentItem -> {
                    // Each static item becomes its own pod that holds exactly one asset.
                    pods += StaticPod.ofAssets(assetOfStaticContent(content))
                }
                // A remote pod carries only its midroll index and its playout flag; its assets are
                // not filled in here.
                content is MidrollContent -> RemotePod(
                    midRollIndex = content.midrollIndex,
                    playoutRequired = content.playoutRequired
                ).also {
                    lastPod = it
                    pods += it
                }
            }
        }

        // If every piece of content was skipped, no insertion point is created.
        return if (pods.isNotEmpty()) {
            InternalInsertionPoint(
                id = contentInsertionPoint.id,
                timestamp = contentInsertionPoint.offset,
                type = contentInsertionPoint.placement.toInsertionPointType(),
                midRollIndex = lastPod?.midRollIndex,
                pods = pods
            )
        } else {
            null //We don't create empty insertion points
        }
    }

    /**
     * A null subtype, or one not listed here, maps to a null asset subtype.
     */
    private fun InsertionPointContentSubType?.toAssetSubType(): AssetSubType? {
        return when (this) {
            InsertionPointContentSubType.BrandBumper -> AssetSubType.BrandBumper
            InsertionPointContentSubType.Slug -> AssetSubType.Slug
            InsertionPointContentSubType.ContentPromo -> AssetSubType.ContentPromo
            InsertionPointContentSubType.NoahCard -> AssetSubType.NoahCard
            InsertionPointContentSubType.TuneInCard -> AssetSubType.TuneInCard
            else -> null
        }
    }

    override fun parseToInsertionsMap(
        isAdDisabled: Boolean,
        isISCPEnabled: Boolean,
        recipe: Recipe
    ): Map<String, InternalInsertionPoint> {
        // associateBy keeps the last insertion point when two of them share an id, while the map
        // keeps the position at which that id first appeared.
        return recipe.insertionPoints
            .mapNotNull { insertion ->
                parseInsertionPoint(
                    isAdDisabled,
                    isISCPEnabled,
                    insertion
                )
            }
            .associateBy(InternalInsertionPoint::id)
    }
}
