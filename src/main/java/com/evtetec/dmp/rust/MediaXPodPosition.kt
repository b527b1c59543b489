/*
 * Marks a pod's placement as pre-roll, mid-roll or post-roll.
 */
package com.evtetec.dmp.rust

enum class MediaXPodPosition {
    PRE_ROLL,

    MID_ROLL,

    POST_ROLL;
}
