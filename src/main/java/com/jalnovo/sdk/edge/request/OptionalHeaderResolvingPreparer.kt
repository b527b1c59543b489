package com.jalnovo.sdk.edge.request

/**
 * Each entry replaces on the previous result, so a value containing a later entry's token is
 * replaced again.
 */
internal class OptionalHeaderResolvingPreparer(private val templateMap: Map<String, String>): RequestPreparer {
    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> {
        // For each header in optionalHeaders, perform the necessary replacements of tokens
        // with values from templateMap.
        // If a header value still matches template token regex, it wasn't replaced, so remove
        // the header.
        // Otherwise add header to the headers collection.
        sdkRequest.optionalHeaders?.forEach { (key, headerValue) ->
            val formatted = templateMap.entries.fold(headerValue) { value, (tokenKey, tokenValue) ->
                value.replace(tokenKey, tokenValue, ignoreCase = false)
            }
            // If the replacements resulted in an unresolved token, remove the header
            if (templateRegex.containsMatchIn(formatted)) {
                sdkRequest.headers.remove(key)
            } else {
                sdkRequest.headers.add(key, formatted)
            }
        }
        // Never fails; the same request is returned, its headers changed in place.
        return Result.success(sdkRequest)
    }
}
