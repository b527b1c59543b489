package com.jalnovo.sdk.session

/**
 * The reauthorization handler that renews the session's grant; the app registers it under this
 * type's simple name.
 */
interface GrantRenewal : ReauthorizationHandler
