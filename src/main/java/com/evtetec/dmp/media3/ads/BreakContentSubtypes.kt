package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.data.AssetSubType

/**
 * Resolves the [BreakContentSubtype] of an [Asset]. Verifies the [Asset.subType] first and if
 * not found defaults to verifying [Asset.creativeSubClass]. If that isn't present or recognized,
 * [BreakContentSubtype.Unknown] is returned.
 *
 * @see toBreakContentSubtype
 * @see String.toCreativeBreakContentSubtype
 */
internal fun Asset?.resolveBreakContentSubtype() =
    this?.subType?.toBreakContentSubtype() ?: this?.creativeSubClass.toCreativeBreakContentSubtype()

/**
 * Simple 1:1 lookup for [AssetSubType] to [BreakContentSubtype].
 *
 * @see String.toCreativeBreakContentSubtype
 */
internal fun AssetSubType.toBreakContentSubtype() = when (this) {
    // No else branch, so adding an AssetSubType value makes this fail to compile until a mapping
    // is added here.
    AssetSubType.Slug -> BreakContentSubtype.Slug
    AssetSubType.BrandBumper -> BreakContentSubtype.BrandBumper
    AssetSubType.ContentPromo -> BreakContentSubtype.ContentPromo
    AssetSubType.NoahCard -> BreakContentSubtype.NoahCard
    AssetSubType.TuneInCard -> BreakContentSubtype.TuneInCard
}

/**
 * Checks the creative subclass for several know types and resolves them to a [BreakContentSubtype],
 * returning [BreakContentSubtype.Unknown] if it does not match or is `null`.
 *
 * @see AssetSubType.toBreakContentSubtype
 */
internal fun String?.toCreativeBreakContentSubtype(): BreakContentSubtype = when {
    // Whole-string match, ignoring case. A null receiver never matches and falls through to
    // Unknown.
    this.equals(".InstreamDxcCreative", ignoreCase = true) ->
        BreakContentSubtype.InstreamDxcCreative

    // Suffix match, so any prefixed name ending in ".VideoCreative" counts. It is checked after
    // the exact InstreamDxc match.
    this?.endsWith(".VideoCreative", ignoreCase = true) == true
    -> BreakContentSubtype.VideoCreative

    else -> BreakContentSubtype.Unknown
}
