/*
 * Lists the six HTTP methods an endpoint may use.
 */
package com.jalnovo.sdk.edge.request.data

enum class HttpMethod {
    GET, POST, PUT, PATCH, DELETE, HEAD
}
