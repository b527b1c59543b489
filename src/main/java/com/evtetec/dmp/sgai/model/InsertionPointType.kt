package com.evtetec.dmp.sgai.model

import com.evtetec.dmp.sgai.amp.data.InterstitialType

/** Where an insertion point plays, from the recipe's placement (`toInsertionPointType`). */
enum class InsertionPointType {
    PRE_ROLL,
    BUMPER,
    MID_ROLL;

    /** The interstitial the point plays as: a bumper plays before the content, as a pre-roll does. */
    fun toInterstitialType(): InterstitialType = when (this) {
        PRE_ROLL, BUMPER -> InterstitialType.Preroll
        MID_ROLL -> InterstitialType.Midroll
    }
}
