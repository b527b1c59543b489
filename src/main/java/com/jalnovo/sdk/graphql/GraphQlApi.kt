package com.jalnovo.sdk.graphql

import com.jalnovo.sdk.plugin.PluginApi

/**
 * The GraphQL plugin's API, which [GraphQlPlugin] registers in the session once its graph is built.
 */
interface GraphQlApi : PluginApi
