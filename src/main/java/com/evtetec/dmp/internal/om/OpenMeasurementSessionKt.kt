/*
 * Maps each player pod position one to one onto the OM SDK pod position constant of the same
 * stage.
 */
@file:JvmName("OpenMeasurementSessionKt")

package com.evtetec.dmp.internal.om

import com.evtetec.dmp.PodPosition
import unnamed.OmPodPosition

fun PodPosition.toOpenMeasurementPodPosition() =
    when (this) {
        PodPosition.PRE_ROLL -> OmPodPosition.PREROLL
        PodPosition.MID_ROLL -> OmPodPosition.MIDROLL
        PodPosition.POST_ROLL -> OmPodPosition.POSTROLL
    }
