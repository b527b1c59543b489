package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.graphql.GraphQlClient

/**
 * Declares no members, so every interface member must have a default body.
 */
class DefaultGraphQlTokenExchangeManager(private val graphQlClient: GraphQlClient) : GraphQlTokenExchangeManager
