/*
 * Converts the internal SGAI VOD insertion points, ad sessions, URL info, live interstitial
 * options and insertion modes into the playio plugin's types. asListDmpInsertionPoint is the entry
 * point for insertion points. It keeps only SgaiVodInsertionPoint entries, maps each placement,
 * and passes each point to getSgaiContent, which in turn uses the subtype and visual-element
 * mappers. The other functions are standalone one-to-one mappers. Several take a nullable receiver
 * and return a default or null instead of throwing.
 */
package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.internal.pbo.InsertionPoint
import com.evtetec.dmp.internal.pbo.InsertionPointContentSubtype
import com.evtetec.dmp.internal.pbo.InsertionPointContentType
import com.evtetec.dmp.internal.pbo.InsertionPointPlacement
import com.evtetec.dmp.internal.pbo.InsertionPointVisualElement
import com.evtetec.dmp.internal.pbo.LiveInterstitialType
import com.evtetec.dmp.internal.pbo.RangeReplacementOption
import com.evtetec.dmp.internal.pbo.SgaiVodAdServiceInsertionPointContent
import com.evtetec.dmp.internal.pbo.SgaiVodAuxiliaryInsertionPointContent
import com.evtetec.dmp.internal.pbo.SgaiVodInsertionPoint
import com.evtetec.dmp.internal.pbo.UrlInfo
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalvivik.androidmediaplugin.playio.AdSession
import com.jalvivik.androidmediaplugin.playio.InsertionMode
import com.jalvivik.androidmediaplugin.playio.InsertionPointContentSubType
import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import unnamed.DMPAdServiceContent
import unnamed.DMPAuxiliaryContent
import unnamed.DmpInsertionPoint
import unnamed.DmpInsertionPointContent
import unnamed.DmpInsertionPointVisualElement
import unnamed.DmpLiveInterstitialType

internal fun List<InsertionPoint>?.asListDmpInsertionPoint(): List<DmpInsertionPoint> {
    // A null list is treated as empty. Any InsertionPoint that is not an SgaiVodInsertionPoint is
    // dropped without logging, so the result can be shorter than the input.
    return (this ?: emptyList())
        .filterIsInstance<SgaiVodInsertionPoint>()
        .map { sgaiVodInsertionPoint ->
            val insertionPointPlacement = when (sgaiVodInsertionPoint.placement) {
                // This when is an exhaustive expression over the enum, so adding a placement
                // constant stops compilation until it is mapped here.
                InsertionPointPlacement.BUMPER_PREROLL -> com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement.bumperPreroll
                InsertionPointPlacement.PREROLL -> com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement.preroll
                InsertionPointPlacement.MIDROLL -> com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement.midroll
            }
            // The offset is widened to Long, and the content list is converted element by element.
            DMPInsertionPoint(
                id = sgaiVodInsertionPoint.id,
                offset = sgaiVodInsertionPoint.offset.toLong(),
                placement = insertionPointPlacement,
                content = sgaiVodInsertionPoint.getSgaiContent(),
            )
        }
}

internal fun SgaiVodInsertionPoint.getSgaiContent(): List<DmpInsertionPointContent> {
    // Produces exactly one output element per input content, in the same order, including content
    // of unrecognized classes.
    return content.map {
        // The output type is taken from the content's own type field, independently of which
        // runtime class the check below matches.
        val contentType = when (it.type) {
            InsertionPointContentType.AUXILIARY_CONTENT -> com.jalvivik.androidmediaplugin.playio.InsertionPointContentType.auxiliaryContent
            InsertionPointContentType.AD_SERVICE_CONTENT -> com.jalvivik.androidmediaplugin.playio.InsertionPointContentType.adServiceContent
        }

        // The runtime class, not the type field, decides which interface is built and which fields
        // are copied.
        val dmpInsertionPointContent: DmpInsertionPointContent = when (it) {
            is SgaiVodAdServiceInsertionPointContent -> {
                object : DMPAdServiceContent {
                    override val type: com.jalvivik.androidmediaplugin.playio.InsertionPointContentType = contentType
                    override val midrollIndex: Int? = it.midrollIndex
                    override val subType: InsertionPointContentSubType? = it.subtype?.toInsertionPointContentSubType()
                    override val playoutRequired: Boolean = it.playoutRequired
                }
            }
            is SgaiVodAuxiliaryInsertionPointContent -> {
                // Scalar fields are copied once when the object is created. visuals is a getter,
                // so the visual list is converted again on every read.
                object : DMPAuxiliaryContent {
                    override val type: com.jalvivik.androidmediaplugin.playio.InsertionPointContentType = contentType
                    /**
                     * A missing duration becomes 0L, never null.
                     */
                    override val duration: Long = it.duration?.toLong() ?: 0L
                    override val path: String = it.path
                    override val subType: InsertionPointContentSubType? = it.subtype?.toInsertionPointContentSubType()
                    override val playoutRequired: Boolean = it.playoutRequired
                    override val auxId: String? = it.auxId
                    override val visuals: List<DmpInsertionPointVisualElement>?
                        get() = it.visuals?.toInsertionPointVisualElementList()
                }
            }
            else -> {
                // For unknown content classes, this logs the class name and still emits an
                // element, keeping only playoutRequired and leaving midrollIndex and subType null.
                AdsLogger.e { "Could not convert InsertionPointContent. InsertionPointContent type: ${it::class.java.name}" }
                object : DMPAdServiceContent {
                    override val midrollIndex: Int? = null
                    override val subType: InsertionPointContentSubType? = null
                    override val type: com.jalvivik.androidmediaplugin.playio.InsertionPointContentType =
                        com.jalvivik.androidmediaplugin.playio.InsertionPointContentType.auxiliaryContent
                    override val playoutRequired: Boolean = it.playoutRequired
                }
            }
        }

        dmpInsertionPointContent
    }
}

/**
 * An exhaustive when over all five subtypes, so a new subtype constant fails compilation until it
 * is mapped.
 */
internal fun InsertionPointContentSubtype.toInsertionPointContentSubType(): InsertionPointContentSubType {
    return when (this) {
        InsertionPointContentSubtype.SLUG -> InsertionPointContentSubType.Slug
        InsertionPointContentSubtype.BRAND_BUMPER -> InsertionPointContentSubType.BrandBumper
        InsertionPointContentSubtype.CONTENT_PROMO -> InsertionPointContentSubType.ContentPromo
        InsertionPointContentSubtype.NOAH_CARD -> InsertionPointContentSubType.NoahCard
        InsertionPointContentSubtype.TUNE_IN_CARD -> InsertionPointContentSubType.TuneInCard
    }
}

internal fun List<RangeReplacementOption>?.asListDmpLiveInterstitialType(): List<DmpLiveInterstitialType>? {
    // A null list gives null, not an empty list, so callers can tell absent options from an empty
    // set. Each option maps by its id alone.
    return this?.map {
        when (it.id) {
            // The provider id maps to the Publisher constant, and the break id maps to Full.
            LiveInterstitialType.liveAvailProvider -> DmpLiveInterstitialType.LiveAvailPublisher
            LiveInterstitialType.liveAvailDistributor -> DmpLiveInterstitialType.LiveAvailDistributor
            LiveInterstitialType.liveAvailBreak -> DmpLiveInterstitialType.LiveAvailFull
        }
    }
}

internal fun List<InsertionPointVisualElement>.toInsertionPointVisualElementList(): List<DmpInsertionPointVisualElement> {
    // Each element maps one-to-one. The visual type is looked up by passing the source enum
    // constant's name to fromWireName.
    return this.map { mterVisualElement ->
        DMPInsertionPointVisualElement(
            dictionaryKey = mterVisualElement.dictionaryKey,
            resourceKey = mterVisualElement.resourceKey,
            type = InsertionPointVisualElementType.fromWireName(mterVisualElement.type.name),
            imageId = mterVisualElement.imageId,
            text = mterVisualElement.text,
        )
    }
}

internal fun com.evtetec.dmp.internal.pbo.AdSession?.toDmpAdSession(): AdSession {
    // A null session still yields an AdSession, with an empty id and null pod, rollover and pause
    // URLs. The arguments are positional, so their order must match the AdSession constructor.
    return AdSession(
        this?.id ?: "",
        this?.getPodUrl,
        this?.programRolloverUrl,
        this?.getPauseUrl,
    )
}

internal fun UrlInfo?.toInsertionUrlInfo(): InsertionUrlInfo {
    // Always returns an object. A null receiver gives both base and queryParams as null.
    return DMPInsertionUrlInfo(
        base = this?.base,
        queryParams = this?.queryParams,
    )
}

internal fun com.evtetec.dmp.internal.pbo.InsertionMode?.toDmpInsertionMode(): InsertionMode {
    // A null receiver, and any value other than SGAI or SSAI, maps to none.
    return when (this) {
        com.evtetec.dmp.internal.pbo.InsertionMode.SGAI -> InsertionMode.sgai
        com.evtetec.dmp.internal.pbo.InsertionMode.SSAI -> InsertionMode.ssai
        else -> InsertionMode.none
    }
}
