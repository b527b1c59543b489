/*
 * Throwable carrying a nullable message for failed pairing verification.
 */
package com.jalnovo.sdk.internal.sockets.error

internal data class PairingVerificationError(override val message: String?) : Throwable(message)
