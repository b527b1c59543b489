/*
 * Enumerates token sources; AuthorizationData treats every one except Direct as TVE.
 */
package com.evtetec.dmp

enum class AuthorizationDataTokenType{ Adobe, Comcast, Cox, Direct, Gatekeeper, OneId, None }
