package com.jalnovo.sdk.internal.media.offline

import androidx.annotation.Keep

/**
 * The network condition of a download group (GroupStatus.networkStatus), in the form of the
 * battery and storage statuses beside it: conditionMetIfSet may be null.
 */
@Keep
sealed class NetworkStatus(val conditionMetIfSet: Boolean?)
