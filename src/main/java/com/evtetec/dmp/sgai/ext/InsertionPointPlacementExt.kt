/*
 * Maps each player insertion-point placement to the matching internal ad insertion type, with
 * bumper prerolls kept apart from ordinary prerolls.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.model.InsertionPointType
import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement

internal fun InsertionPointPlacement.toInsertionPointType(): InsertionPointType = when (this) {
    InsertionPointPlacement.midroll -> InsertionPointType.MID_ROLL
    InsertionPointPlacement.bumperPreroll -> InsertionPointType.BUMPER
    InsertionPointPlacement.preroll -> InsertionPointType.PRE_ROLL
}
