/*
 * A string-keyed map of nested string-keyed maps that serves as ClientExtras; @Keep stops code
 * shrinking from removing it.
 */
package com.jalnovo.sdk.internal.configuration

import androidx.annotation.Keep

@Keep
class ExploreServiceClientExtras : HashMap<String, Map<String, Any>>(), ClientExtras
