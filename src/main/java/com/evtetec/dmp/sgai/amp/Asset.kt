package com.evtetec.dmp.sgai.amp

import android.net.Uri

import com.evtetec.dmp.BreakContentVisualInfo
import com.evtetec.dmp.OpenMeasurementVendor
import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.interactive.InteractiveAd

/**
 * Provides data and playback control for an Asset
 *
 * An Asset can represents various types of an ad including video, active, and static.
 */
data class Asset(

    /**
     * The id of the asset.
     */
    val id: String?,

    /**
     * Stream for playing the asset.
     */
    val stream: Uri,

    /**
     * Provides the type of asset (LinearAd, etc).
     */
    val type: AssetType,

    /**
     * Provides the asset subtype, if there is one.
     */
    val subType: AssetSubType?,

    /**
     * The format of the asset.
     */
    val format: String?,

    /**
     * Index of the asset.
     */
    val index: Int,

    /**
     * Slot number of the asset.
     */
    val slotNumber: Int,

    /**
     * Clickthrough URL of the asset.
     */
    val clickUrl: String?,

    /**
     * Duration of the asset in milliseconds.
     */
    val durationMs: Long,

    /**
     * Flag for whether playout is required for the asset.
     */
    val playoutRequired: Boolean,

    /**
     * OpenMeasurement vendor data that was provided.
     */
    val openMeasurementVendors: List<OpenMeasurementVendor>?,

    /**
     * Data to control rendering of a static ad
     */
    val visuals: List<BreakContentVisualInfo>?,

    /**
     * Interactive ad data of the asset, if any.
     */
    val interactiveAd: InteractiveAd? = null,

    /**
     * Creative sub class of the asset, if any.
     */
    val creativeSubClass: String? = null,

    /**
     * Aux id of the asset, if any.
     */
    val auxId: String? = null,

    /**
     * Creative id of the asset, if any.
     */
    val creativeId: String? = null,
)
