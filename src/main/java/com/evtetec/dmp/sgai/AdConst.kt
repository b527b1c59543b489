/*
 * Holds the string constants and lookup enums used to read ad markup: availability types, content
 * kinds mapped to ContentType, beacon event names, beacon URL macro names, date-range attribute
 * keys and asset-list parameters. The two from() lookups match incoming strings without regard to
 * case. They return null for null or unknown input instead of throwing.
 */
package com.evtetec.dmp.sgai

import com.evtetec.dmp.sgai.amp.data.ContentType

object AdConst {

    enum class Types(val value: String) {
        FULL("LIVE_AVAIL_FULL"),
        DISTRIBUTOR("LIVE_AVAIL_DISTRIBUTOR"),
        PUBLISHER("LIVE_AVAIL_PUBLISHER"),
        BREAK("LIVE_AVAIL_BREAK");

        companion object {
            /**
             * Matches on value, not on the entry name, ignoring case; "live_avail_break" yields
             * BREAK, while null or an unmatched string yields null.
             */
            fun from(value: String?): Types? {
                return entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
            }
        }
    }

    enum class Content(val value: String, val type: ContentType) {
        PASSTHROUGH_ADS("PASSTHROUGH_ADS", type = ContentType.PassthroughAds),
        SLATE("SLATE", type = ContentType.Slate),
        PASSTHROUGH_CONTENT("PASSTHROUGH_CONTENT", type = ContentType.PassthroughContent),
        DYNAMIC_ADDS("DYNAMIC_ADS", type = ContentType.DynamicAds);

        companion object {
            /**
             * Returns the mapped ContentType, not the Content entry itself; "slate" gives
             * ContentType.Slate and an unknown string gives null.
             */
            fun from(value: String?): ContentType? {
                return entries.firstOrNull { it.value.equals(value, ignoreCase = true) }?.type
            }
        }
    }

    enum class PodBeaconEvent(val value: String) {
        POD_START("BREAKSTART"),
        POD_END("BREAKEND")
    }

    enum class AssetBeaconEvent(val value: String) {
        ASSET_START("START"),
        ASSET_FIRST_QUARTILE("FIRSTQUARTILE"),
        ASSET_MIDPOINT("MIDPOINT"),
        ASSET_THIRD_QUARTILE("THIRDQUARTILE"),
        ASSET_COMPLETE("COMPLETE"),
        ASSET_CLICK("CLICK")
    }

    object BeaconUrlMacroParam {
        const val AD_OFFSET_MS = "ad-offset-ms"
        const val PLAYBACK_SESSION_ID = "playback-session-id"
    }

    object DateRangeLabel {
        const val CLASS = "CLASS"
        /**
         * INTERSTITIAL_CLASS and BREAK_CLASS are values carried by the attribute keyed by CLASS,
         * not attribute keys themselves.
         */
        const val INTERSTITIAL_CLASS = "com.apple.hls.interstitial"
        const val BREAK_CLASS = "com.evtetec.media.break.v1"

        const val START_DATE = "START-DATE"
        const val END_DATE = "END-DATE"
        const val PLANNED_DURATION = "PLANNED-DURATION"

        const val X_ASSET_LIST = "X-ASSET-LIST"
        const val X_ASSET_URI = "X-ASSET-URI"
        const val PAYLOAD_CONTENT = "content"

        const val X_RESUME_OFFSET = "X-RESUME-OFFSET"
        const val X_PLAYOUT_LIMIT = "X-PLAYOUT-LIMIT"
        const val X_COM_DISNEY_PAYLOAD = "X-COM-DISNEY-PAYLOAD"

        const val X_DS_INT_DUR = "X-DS-INT-DUR"
        const val X_DS_INT_ID = "X-DS-INT-ID"
        const val X_COM_DISNEY_EXTERNAL_INTERSTITIAL_TYPE = "X-COM-DISNEY-EXTERNAL-INTERSTITIAL-TYPE"
        const val X_COM_DISNEY_EXTERNAL_BREAK_INDEX = "X-COM-DISNEY-EXTERNAL-BREAK-INDEX"
        const val LIVE_DAI_ID = "ID"

        const val X_SNAP = "X-SNAP"

        const val X_RESTRICT = "X-RESTRICT"
    }

    /**
     * Same text as DateRangeLabel.X_ASSET_LIST but a separate constant, so editing one leaves the
     * other unchanged.
     */
    const val ASSET_LIST = "X-ASSET-LIST"

    /**
     * Each param is the literal key text, including its leading underscore.
     */
    enum class AssetListProperties(val param: String) {
        INTERSTITIAL_TYPE("_interstitial_type"),
        BREAK_INDEX("_break_index"),
        CONTENT_TYPE("_content_"),
        INTERSTITIAL_ID("_HLS_interstitial_id")
    }
}
