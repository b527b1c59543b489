@file:JvmName("AssetKt")

package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetType

/**
 * Determines if the asset is an ad.
 *
 * @return **true** if the asset type is LinearAd or InteractiveAd AND it
 * does not have an asset subtype.
 * **false** otherwise.
 */
val Asset.isAd: Boolean
    get() = (
      type == AssetType.LinearAd ||
          type == AssetType.InteractiveAd
      ) && subType == null

/**
 * Determines if the asset is an Interactive Ad.
 *
 * @return **true** if the asset type is InteractiveAd AND it
 * does not have an asset subtype.
 * **false** otherwise.
 */
val Asset.isInteractiveAd: Boolean
  get() = type == AssetType.InteractiveAd && subType == null

/**
 * Determines if the asset is a Linear Ad.
 *
 * @return **true** if the asset type is LinearAd and it
 * does not have an asset subtype.
 * **false** otherwise.
 */
val Asset.isLinearAd: Boolean
  get() = type == AssetType.LinearAd && subType == null

/**
 * Determines if the asset is a Slug.
 *
 * @return **true** if the asset has an asset subtype that is Slug,
 * **false** otherwise.
 */
val Asset.isSlug: Boolean
    get() = subType == AssetSubType.Slug

/**
 * Determines if the asset is a Tune-in Card.
 *
 * @return **true** if the asset has an asset subtype that is TuneInCard,
 * **false** otherwise.
 */
val Asset.isTuneInCard: Boolean
    get() = subType == AssetSubType.TuneInCard

/**
 * Determines if the asset is a Brand Bumper.
 *
 * @return **true** if the asset has an asset subtype that is BrandBumper,
 * **false** otherwise.
 */
val Asset.isBrandBumper: Boolean
    get() = subType == AssetSubType.BrandBumper

/**
 * Determines if the asset is a Content Promo.
 *
 * @return **true** if the asset has an asset subtype that is ContentPromo,
 * **false** otherwise.
 */
val Asset.isContentPromo: Boolean
    get() = subType == AssetSubType.ContentPromo

/**
 * Determines if the asset is a Noah Card.
 *
 * @return **true** if the asset has an asset subtype that is NoahCard,
 * **false** otherwise.
 */
val Asset.isNoahCard: Boolean
    get() = subType == AssetSubType.NoahCard
