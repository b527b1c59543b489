package com.evtetec.dmp.internal.conviva

import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.PodPosition

/**
 * The when has no else, so adding a PodPosition value breaks compilation until it is mapped here.
 */
internal fun PodPosition.toAdPosition(): String =
  when (this) {
    PodPosition.PRE_ROLL -> "Pre-roll"
    PodPosition.MID_ROLL -> "Mid-roll"
    PodPosition.POST_ROLL -> "Post-roll"
  }

internal fun BreakContentType.toAdSystem(): String =
  when (this) {
    // Only ad-service content counts as DAS.
    BreakContentType.AdServiceContent -> "DAS"
    BreakContentType.MainContent,
    BreakContentType.AuxiliaryContent -> "NON_DAS"
  }

/**
 * Returns "true" only for Slate and "false" for every other subtype.
 */
internal fun BreakContentSubtype.toAdTypeIsSlate(): String =
  (this == BreakContentSubtype.Slate).toString()

/**
 * Subtypes not listed here are reported as "unknown".
 */
internal fun BreakContentSubtype.toInterstitialType(): String =
  when (this) {
    BreakContentSubtype.PassthroughAds,
    BreakContentSubtype.VideoCreative,
    BreakContentSubtype.InstreamDxcCreative -> "ad"
    BreakContentSubtype.Bumper,
    BreakContentSubtype.BrandBumper -> "bumper"
    BreakContentSubtype.ContentPromo -> "promo"
    BreakContentSubtype.Slug -> "slug"
    BreakContentSubtype.Slate -> "slate"
    else -> "unknown"
  }
