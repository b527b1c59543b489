package com.jalnovo.sdk.internal.graphql

/**
 * A GraphQL document as sent in a request body: the query text, its variables and the name of the
 * operation.
 */
interface GraphQlRequest<Variables> {
    val query: String
    val variables: Variables
    val operationName: String
}
