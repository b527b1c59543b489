package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * The action the quality decision took next (PqmDecisionData.nextAction). No file of the tree names a value, so none is declared here.
 */
@Keep
enum class SnapshotNextAction
