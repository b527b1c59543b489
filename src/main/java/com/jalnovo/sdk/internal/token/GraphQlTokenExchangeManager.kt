package com.jalnovo.sdk.internal.token

/**
 * The token exchanges of [TokenExchangeManager] made through the orchestration (GraphQL) service.
 */
interface GraphQlTokenExchangeManager : TokenExchangeManager
