/*
 * Runs the supplied header function on the given dispatcher on every call, so headers are computed
 * fresh each time and never cached.
 */
package com.jalnovo.sdk.internal.edge

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultCommonHeadersProvider(
    private val dispatcher: CoroutineDispatcher,
    private val provideCommonHeaders: () -> Map<String, String>
) : ICommonHeadersProvider {

    override suspend fun getCommonHeaders(): Map<String, String> {
        return withContext(dispatcher) {
            provideCommonHeaders()
        }
    }
}
