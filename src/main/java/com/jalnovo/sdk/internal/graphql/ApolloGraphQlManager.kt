package com.jalnovo.sdk.internal.graphql

/**
 * The GraphQL plugin's manager of Apollo operations ([DefaultApolloGraphQlManager]).
 */
interface ApolloGraphQlManager
